// Stand-in for Pehkui's scale type: each entity's own scale data, made at 1.0 on first use.
package virtuoel.pehkui.api;

import java.util.Map;
import java.util.WeakHashMap;

public class ScaleType {
    private final Map<Object, ScaleData> data = new WeakHashMap<>();

    public ScaleData getScaleData(Object entity) {
        return data.computeIfAbsent(entity, e -> new ScaleData());
    }
}
