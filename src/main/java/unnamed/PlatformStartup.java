/*
 * Gives a start-up hook that takes a version number and does nothing with it.
 */
package unnamed;

/**
 * Start-up of the platform that the library runs on, called once from
 * LocationAuthSignalsProvider's static block.
 */
public final class PlatformStartup
{
  private PlatformStartup() {}

  /** This library needs no platform set-up: nothing is done, and nothing is kept. */
  public static void initialize(long version) {}
}
