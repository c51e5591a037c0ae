// Upgrade item that installs the speed upgrade on a router.
package router.reborn.item;

public class itmSPD
  extends itmUpgrade
{
  public itmSPD()
  {
    super("speed", router -> router.upgNoDelay, router -> router.upgNoDelay = true);
  }
}
