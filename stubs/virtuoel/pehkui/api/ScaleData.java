// Stand-in for Pehkui's scale data of one entity; the target is reached at once.
package virtuoel.pehkui.api;

public class ScaleData {
    private float scale = 1.0f;

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setTargetScale(float targetScale) {
        scale = targetScale;
    }
}
