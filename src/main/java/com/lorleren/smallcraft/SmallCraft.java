/*
 * Server-side setup that gives each joining player a base scale of 0.2, carries the scale and two
 * speed modifiers over when a player entity is copied, can cancel fall damage for players, and
 * registers receivers for the five packet ids that ScaleSelectScreen sends. Each receiver reads
 * its payload on the networking thread, drops values outside its range, and hands the change to
 * the server thread with server.execute. The fall-damage flag and multiplier are static fields
 * shared by the SET_FALL_DAMAGE receiver and the damage listener. The keep-inventory and
 * fall-damage receivers also require mayChangeRules before applying anything.
 */
package com.lorleren.smallcraft;

import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1928;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_8111;
import net.minecraft.server.MinecraftServer;

import virtuoel.pehkui.api.ScaleData;
import virtuoel.pehkui.api.ScaleTypes;

public class SmallCraft implements ModInitializer {

    public static final class_2960 SET_SCALE_PACKET =
            new class_2960("smallcraft", "set_scale");
    public static final class_2960 SET_KEEP_INVENTORY_PACKET =
            new class_2960("smallcraft", "set_keep_inventory");
    public static final class_2960 SET_FALL_DAMAGE_PACKET =
            new class_2960("smallcraft", "set_fall_damage");
    public static final class_2960 SET_SPEED_PACKET =
            new class_2960("smallcraft", "set_speed");
    public static final class_2960 RESPAWN_PACKET =
            new class_2960("smallcraft", "respawn_kill");

    /**
     * Fixed UUIDs let applySpeedModifiers remove the previous modifiers before adding new ones,
     * and let the COPY_FROM handler find them on the old player.
     */
    private static final UUID SPRINT_MODIFIER_ID =
            UUID.fromString("8c1b5b3e-1111-4a1a-9a1a-000000000001");
    private static final UUID WALK_MODIFIER_ID =
            UUID.fromString("8c1b5b3e-1111-4a1a-9a1a-000000000002");

    /**
     * Static, so one setting covers the whole server; it is written only inside server.execute and
     * read by the ALLOW_DAMAGE listener.
     */
    public static boolean fallDamageDisabled = false;
    public static float fallDamageMultiplier = 1.0f;

    @Override
    public void onInitialize() {

        // При входе игрок получает масштаб 0.2
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            ScaleData scaleData = ScaleTypes.BASE.getScaleData(handler.field_14140);
            scaleData.setScale(0.2f);
            scaleData.setTargetScale(0.2f);
        });

        // При возрождении масштаб переносится со старого игрока на нового
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
            // Current and target scale are both set to the old value so the two agree on the new
            // entity.
            float oldScale = ScaleTypes.BASE.getScaleData(oldPlayer).getScale();
            ScaleData newScaleData = ScaleTypes.BASE.getScaleData(newPlayer);
            newScaleData.setScale(oldScale);
            newScaleData.setTargetScale(oldScale);
            for (UUID id : new UUID[] {SPRINT_MODIFIER_ID, WALK_MODIFIER_ID}) {
                // A modifier is copied only if the old player has one under that UUID; without
                // this loop a respawned player would lose the chosen speed change.
                class_1322 modifier = oldPlayer.method_5996(class_5134.field_23719).method_6199(id);
                if (modifier != null) newPlayer.method_5996(class_5134.field_23719).method_26837(modifier);
            }
        });

        // ── Fall Damage ───────────────────────────────────────────────
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            // Только для игроков
            if (!(entity instanceof class_3222)) return true;

            // Проверяем по DamageType "fall"
            if (!source.method_49708(class_8111.field_42345)) return true;

            // При fallDamageDisabled урон от падения отменяется
            return !fallDamageDisabled;
        });

        // ── Пакеты ────────────────────────────────────────────────────

        ServerPlayNetworking.registerGlobalReceiver(SET_SCALE_PACKET,
                (server, player, handler, buf, responseSender) -> {
                    float scale = buf.readFloat();
                    // Written as a negated range test so NaN is also rejected, because every
                    // comparison with NaN is false; the bounds 0.05 to 3.0 match MIN_SCALE and
                    // MAX_SCALE in the screen.
                    if (!(scale >= 0.05f && scale <= 3.0f)) return;
                    // Receivers run off the server thread, so the scale change is queued onto it;
                    // buf is read before this because its contents are only read inside the
                    // handler itself.
                    server.execute(() -> {
                        ScaleData scaleData = ScaleTypes.BASE.getScaleData(player);
                        scaleData.setScale(scale);
                        scaleData.setTargetScale(scale);
                    });
                });

        ServerPlayNetworking.registerGlobalReceiver(SET_KEEP_INVENTORY_PACKET,
                (server, player, handler, buf, responseSender) -> {
                    boolean enabled = buf.readBoolean();
                    // The boolean is read first so the payload is consumed even when the sender
                    // lacks permission and nothing changes.
                    if (!mayChangeRules(server, player)) return;
                    server.execute(() ->
                            server.method_3767().method_20746(class_1928.field_19389)
                                    .method_20758(enabled, server)
                    );
                });

        ServerPlayNetworking.registerGlobalReceiver(SET_FALL_DAMAGE_PACKET,
                (server, player, handler, buf, responseSender) -> {
                    boolean disabled = buf.readBoolean();
                    float multiplier = buf.readFloat();
                    // The range check runs before the permission check; either failure leaves both
                    // static fields unchanged.
                    if (!(multiplier >= 0.25f && multiplier <= 4.0f)) return;
                    if (!mayChangeRules(server, player)) return;
                    server.execute(() -> {
                        fallDamageDisabled = disabled;
                        fallDamageMultiplier = multiplier;
                    });
                });

        ServerPlayNetworking.registerGlobalReceiver(SET_SPEED_PACKET,
                (server, player, handler, buf, responseSender) -> {
                    float sprintMult = buf.readFloat();
                    float walkMult   = buf.readFloat();
                    // Both multipliers must lie in 0.25 to 4.0; one bad value drops the whole
                    // packet.
                    if (!(sprintMult >= 0.25f && sprintMult <= 4.0f && walkMult >= 0.25f && walkMult <= 4.0f)) return;
                    server.execute(() -> applySpeedModifiers(player, sprintMult, walkMult));
                });

        // Убивает игрока, чтобы он возродился
        ServerPlayNetworking.registerGlobalReceiver(RESPAWN_PACKET,
                (server, player, handler, buf, responseSender) -> {
                    server.execute(() -> player.method_5768());
                });
    }

    private static boolean mayChangeRules(MinecraftServer server, class_3222 player) {
        // Either check alone grants permission; both rule-changing receivers call this after
        // reading their payload.
        return player.method_5687(2) || server.method_19466(player.method_7334());
    }

    private void applySpeedModifiers(class_3222 player, float sprintMult, float walkMult) {
        class_1324 speedAttr = player.method_5996(class_5134.field_23719);
        // Without the attribute nothing is changed and no modifier is added.
        if (speedAttr == null) return;

        // Old modifiers are removed first so repeated packets replace rather than stack, and
        // adding a second modifier under the same UUID is avoided.
        speedAttr.method_6200(SPRINT_MODIFIER_ID);
        speedAttr.method_6200(WALK_MODIFIER_ID);

        // Walk: множитель 1.0 даёт нулевую прибавку
        speedAttr.method_26837(new class_1322(
                WALK_MODIFIER_ID,
                "smallcraft_walk_speed",
                walkMult - 1.0,
                class_1322.class_1323.field_6331
        ));
        // Sprint: прибавка ослаблена до 30% от множителя
        speedAttr.method_26837(new class_1322(
                SPRINT_MODIFIER_ID,
                "smallcraft_sprint_speed",
                (sprintMult - 1.0) * 0.3,
                class_1322.class_1323.field_6331
        ));
    }
}
