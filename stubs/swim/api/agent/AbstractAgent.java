// Stands in for SwimOS's AbstractAgent.
package swim.api.agent;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import swim.concurrent.TimerRef;
import swim.structure.Value;

public abstract class AbstractAgent {
  private static final ScheduledThreadPoolExecutor EXECUTOR = new ScheduledThreadPoolExecutor(1);

  private String nodeUri;
  private Value props;

  public void open(String nodeUri, Value props) {
    this.nodeUri = nodeUri;
    this.props = props;
    EXECUTOR.execute(this::didStart);
  }

  public String nodeUri() {
    return nodeUri;
  }

  public Value getProp(String key) {
    return props.get(key);
  }

  public void didStart() {
  }

  public void info(Object message) {
    System.out.println(message);
  }

  public void error(Object message) {
    // This stub prints errors to standard output like info messages, while SwimOS logs them at
    // error level.
    info(message);
  }

  public TimerRef setTimer(long millis, Runnable timer) {
    final ScheduledFuture<?> future = EXECUTOR.schedule(timer, millis, TimeUnit.MILLISECONDS);
    return () -> future.cancel(false);
  }
}
