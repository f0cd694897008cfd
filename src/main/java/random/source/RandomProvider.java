package random.source;

import platform.SecureRandomHolder;

public abstract class RandomProvider {
  public static final SharedRandomSource serialRandom;
  public static final RandomProvider secureRandom;

  public abstract int nextBoundedInt();

  public abstract int nextInt();
  
  static {
    // Built before secureRandom; it reads secureRandom only when one of its methods is called.
    serialRandom = new SharedRandomSource();
    secureRandom = SecureRandomHolder.INSTANCE.defaultRandom();
  }
}
