// Upgrade item that installs the machinefilter upgrade on a router.
package router.reborn.item;

public class itmMCH
  extends itmUpgrade
{
  public itmMCH()
  {
    super("machinefilter", router -> router.upgMachineFilter, router -> router.upgMachineFilter = true);
  }
}
