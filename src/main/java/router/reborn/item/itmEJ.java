// Upgrade item that installs the eject upgrade on a router.
package router.reborn.item;

public class itmEJ
  extends itmUpgrade
{
  public itmEJ()
  {
    super("eject", router -> router.upgEject, router -> router.upgEject = true);
  }
}
