package random.source;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomBase {
  public final RandomHolder storage;
  
  public ThreadLocalRandomSource() {
    this.storage = new RandomHolder(0);
  }
  
  @Override
  public final Random getRandom() {
    Object instance = this.storage.get();
    // Throws ClassCastException if the holder returns something other than a Random.
    return (Random)instance;
  }
}
