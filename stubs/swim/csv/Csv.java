// Stands in for SwimOS's Csv.
package swim.csv;

import java.util.regex.Pattern;
import swim.structure.Record;
import swim.structure.Text;

public final class Csv {
  public static Record parseTable(byte[] data, char delimiter) {
    final String[] lines = new String(data).split("\r?\n");
    final String quoted = Pattern.quote("" + delimiter);
    final String[] columns = lines[0].split(quoted);
    final Record table = Record.create();
    for (int row = 1; row < lines.length; row++) {
      final String[] cells = lines[row].split(quoted);
      final Record item = Record.create();
      for (int i = 0; i < cells.length; i++) {
        item.slot(columns[i], new Text(cells[i]));
      }
      table.add(item);
    }
    return table;
  }
}
