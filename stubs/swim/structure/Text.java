// Stands in for SwimOS's Text.
package swim.structure;

public record Text(String value) implements Value {
  @Override
  public String stringValue(String orElse) {
    return value;
  }

  @Override
  public String toString() {
    return value;
  }
}
