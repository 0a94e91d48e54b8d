// Stands in for SwimOS's Record.
package swim.structure;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class Record extends ArrayList<Item> implements Value {
  private final Map<String, Value> slots = new LinkedHashMap<>();

  public static Record create() {
    return new Record();
  }

  public Record slot(String key, Value value) {
    slots.put(key, value);
    return this;
  }

  @Override
  public Value get(String key) {
    return slots.getOrDefault(key, Value.super.get(key));
  }

  @Override
  public String toString() {
    // Prints Java collection form here, not SwimOS's Recon text.
    return isEmpty() ? slots.toString() : super.toString();
  }
}
