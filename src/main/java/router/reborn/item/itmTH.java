// Upgrade item that installs the thorough upgrade on a router.
package router.reborn.item;

public class itmTH
  extends itmUpgrade
{
  public itmTH()
  {
    super("thorough", router -> router.upgThorow, router -> router.upgThorow = true);
  }
}
