package nstream.adapter.csv;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import nstream.adapter.common.AdapterUtils;
import nstream.adapter.common.ingress.IngestorAgent;
import nstream.adapter.common.schedule.DeferrableException;

import swim.concurrent.TimerRef;
import swim.csv.Csv;
import swim.structure.Item;
import swim.structure.Record;
import swim.structure.Value;

/**
 * Ingesting agent for CSV data, polling a local csv source (resource or file).
 * CSV data is played back at a set rate and can cycle when exhausted (if set in the configuration).
 */
public abstract class CsvIngestingAgent extends IngestorAgent<CsvIngressSettings, Value> {

  protected Record csvItems;
  protected Iterator<Item> csvItemsIterator;
  protected TimerRef pollTimer;

  public TimerRef pollTimer() {
    return pollTimer;
  }

  /**
   * Ingests up to {@code messagesPerPoll} csv items. When the items are exhausted,
   * either restarts from the beginning (playback) or cancels the poll timer.
   */
  protected void fetchAndRelay() throws DeferrableException {
    int currentCount = 0;
    final Record result = Record.create();

    if (!csvItemsIterator.hasNext()) {
      if (ingressSettings.playback()) {
        // Playback restarts from the already parsed csvItems without rereading the resource.
        initCsvIterator();
      } else if (pollTimer != null) {
        pollTimer.cancel();
        // Cleared so a later exhausted poll skips the cancel.
        pollTimer = null;
      }
    }
    // Each poll relays at most messagesPerPoll items, so the last batch can be shorter: 10 rows at
    // 4 per poll gives 4, 4, 2.
    while (csvItemsIterator.hasNext() && currentCount < ingressSettings.messagesPerPoll()) {
      result.add(csvItemsIterator.next());
      currentCount++;
    }
    ingest(result);
  }

  @Override
  protected CsvIngressSettings parseIngressSettings(Value prop) {
    return CsvIngressSettings.ingressSettingsFromProp(prop);
  }

  protected void stageReception() {
    loadSettings("csvIngressConf");
    loadCsvData();
    // The iterator stays null when the resource is missing, unreadable or empty, so no timer is
    // scheduled; fetchAndRelay relies on it being non-null.
    if (csvItemsIterator != null) {
      pollTimer = scheduleAtFixedRate(this::pollTimer,
          ingressSettings.firstFetchDelayMillis(),
          ingressSettings.fetchIntervalMillis(), this::fetchAndRelay);
    }
  }

  @Override
  public void didStart() {
    System.out.println(nodeUri() + ": didStart");
    stageReception();
  }

  private void loadCsvData() {
    final byte[] csvData = loadResource(ingressSettings.resource());
    if (csvData.length == 0) {
      error(nodeUri() + ": Error loading csv resource " + ingressSettings.resource());
    } else {
      csvItems = Csv.parseTable(csvData, ingressSettings.delimiter());
      initCsvIterator();
      info(nodeUri() + ": Finished loading CsvData");
    }
  }

  private byte[] loadResource(String resource) {
    try (InputStream resourceStream = AdapterUtils.openFileAsStream(resource, CsvIngestingAgent.class)) {
      if (resourceStream != null) {
        return resourceStream.readAllBytes();
      }
    } catch (IOException e) {
      // ignore
    }
    // An empty array stands for both a missing stream and a read failure, which loadCsvData
    // reports as one error.
    return new byte[0];
  }

  private void initCsvIterator() {
    csvItemsIterator = csvItems.iterator();
  }
}
