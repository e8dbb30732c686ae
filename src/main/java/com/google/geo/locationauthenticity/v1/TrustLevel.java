/*
 * Gives each trust level a fixed wire number, read with getNumber: unspecified 0, low 1, high 2.
 */
package com.google.geo.locationauthenticity.v1;

/**
 * How far a caller already trusts the device's location.
 */
public enum TrustLevel
{
  TRUST_LEVEL_UNSPECIFIED(0),
  TRUST_LEVEL_LOW(1),
  TRUST_LEVEL_HIGH(2);

  private final int number;

  TrustLevel(int number)
  {
    this.number = number;
  }

  public final int getNumber()
  {
    return number;
  }
}
