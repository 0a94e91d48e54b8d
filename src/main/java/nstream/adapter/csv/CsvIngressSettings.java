/*
 * Holds CSV ingress options parsed from one prop value.
 */
package nstream.adapter.csv;

import swim.structure.Value;

/** A CsvIngestingAgent's settings, from its csvIngressConf prop. */
public record CsvIngressSettings(String resource, char delimiter, boolean playback,
    int messagesPerPoll, long firstFetchDelayMillis, long fetchIntervalMillis) {

  public static CsvIngressSettings ingressSettingsFromProp(Value prop) {
    // Absent keys default to ',', false, 1, 0 and 1000 ms, and resource to null; only the
    // delimiter's first character counts, and non-numeric numbers throw NumberFormatException.
    return new CsvIngressSettings(prop.get("resource").stringValue(null),
        prop.get("delimiter").stringValue(",").charAt(0),
        Boolean.parseBoolean(prop.get("playback").stringValue("false")),
        Integer.parseInt(prop.get("messagesPerPoll").stringValue("1")),
        Long.parseLong(prop.get("firstFetchDelayMillis").stringValue("0")),
        Long.parseLong(prop.get("fetchIntervalMillis").stringValue("1000")));
  }
}
