/*
 * Base for agents that parse a settings prop into ingressSettings and ingest data, with a
 * self-rearming timer for periodic polling.
 */
package nstream.adapter.common.ingress;

import java.util.function.Supplier;

import swim.api.agent.AbstractAgent;
import swim.concurrent.TimerRef;
import swim.structure.Value;

/** Agent that ingests data, configured by an ingress settings prop. */
public abstract class IngestorAgent<S, V> extends AbstractAgent {

  protected S ingressSettings;

  protected abstract S parseIngressSettings(Value prop);

  protected abstract void ingest(V unstructured);

  protected void loadSettings(String propName) {
    ingressSettings = parseIngressSettings(getProp(propName));
  }

  protected TimerRef scheduleAtFixedRate(Supplier<TimerRef> timer, long delay, long interval,
      Runnable action) {
    return setTimer(delay, () -> {
      // A null from timer stops the chain; otherwise the next firing is armed after interval,
      // before action runs.
      if (timer.get() != null) {
        scheduleAtFixedRate(timer, interval, interval, action);
        action.run();
      }
    });
  }
}
