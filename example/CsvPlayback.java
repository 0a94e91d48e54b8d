/*
 * Starts a CSV ingesting agent from the command line, turning each key=value argument into a
 * csvIngressConf setting and logging every batch passed to ingest with the node URI.
 */
import nstream.adapter.csv.CsvIngestingAgent;
import swim.structure.Record;
import swim.structure.Text;
import swim.structure.Value;

/** Does the server's part: runs a CsvIngestingAgent with key=value settings. */
public class CsvPlayback {

  public static void main(String[] args) {
    final Record conf = Record.create();
    for (String arg : args) {
      // Limit 2 keeps any later '=' in the value, so resource=a=b gives value a=b.
      final String[] pair = arg.split("=", 2);
      conf.slot(pair[0], new Text(pair[1]));
    }
    new CsvIngestingAgent() {
      @Override
      protected void ingest(Value batch) {
        info(nodeUri() + ": " + batch);
      }
    }.open("/csv", Record.create().slot("csvIngressConf", conf));
  }
}
