// Stands in for SwimOS's Value.
package swim.structure;

public interface Value extends Item {
  default Value get(String key) {
    return new Value() { };
  }

  default String stringValue(String orElse) {
    return orElse;
  }
}
