package random.source;

import java.util.Random;

public abstract class RandomBase extends RandomProvider {
  @Override
  public final int nextBoundedInt() {
    // Returns a value from 0 up to, but not including, 2147418112.
    return getRandom().nextInt(2147418112);
  }
  
  @Override
  public final int nextInt() {
    return getRandom().nextInt();
  }
  
  public abstract Random getRandom();
}
