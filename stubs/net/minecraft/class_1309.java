// Stand-in for Minecraft's LivingEntity: health, damage and death.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 {
    public float health = 20.0f;

    public boolean method_5643(class_1282 source, float amount) {
        if (!ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) return false;
        health -= amount;
        if (health <= 0) die();
        return true;
    }

    public void method_5768() {
        method_5643(new class_1282("generic"), Float.MAX_VALUE);
    }

    protected void die() {
    }
}
