// Stands in for SwimOS's Item.
package swim.structure;

public interface Item {
}
