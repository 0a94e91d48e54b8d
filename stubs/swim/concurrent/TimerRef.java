// Stands in for SwimOS's TimerRef.
package swim.concurrent;

public interface TimerRef {
  void cancel();
}
