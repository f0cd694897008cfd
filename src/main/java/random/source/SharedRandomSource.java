package random.source;

import java.io.Serializable;

/**
 * Keeps no state of its own; both calls go straight to secureRandom.
 */
public final class SharedRandomSource extends RandomProvider implements Serializable {

  @Override
  public final int nextInt() {
    return secureRandom.nextInt();
  }

  @Override
  public final int nextBoundedInt() {
    return secureRandom.nextBoundedInt();
  }
}
