// Upgrade item that installs the itemfilter upgrade on a router.
package router.reborn.item;

public class itmITF
  extends itmUpgrade
{
  public itmITF()
  {
    super("itemfilter", router -> router.upgItemFilter, router -> router.upgItemFilter = true);
  }
}
