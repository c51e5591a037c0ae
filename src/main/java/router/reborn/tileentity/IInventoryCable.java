/*
 * Contract for cable tiles: a selection flag with getter and setter, plus a record that gives each
 * of the six faces an invType value, NONE until set.
 */
package router.reborn.tileentity;

public interface IInventoryCable
{
    public enum invType{
        NONE,
        NORMAL,
        CONNECTOR,
    }
    public class clsRenderSide{
        public invType Top = invType.NONE;
        public invType Bottom = invType.NONE;
        public invType West = invType.NONE;
        public invType East = invType.NONE;
        public invType North = invType.NONE;
        public invType South = invType.NONE;
    }
    
	boolean getSelectedRender();
        void setSelectedRender(boolean val);
        public clsRenderSide renderSide();
}
