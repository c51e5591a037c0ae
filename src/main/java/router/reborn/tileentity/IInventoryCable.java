/*
 * Contract for cable tiles: a selection flag with getter and setter, plus a record that gives each
 * of the six faces an invType value, NONE until set; two records are equal when all six match.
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

        public boolean equals(Object o){
            clsRenderSide s = (clsRenderSide) o;
            return s.Top == Top && s.Bottom == Bottom && s.West == West && s.East == East && s.North == North && s.South == South;
        }
    }
    
	boolean getSelectedRender();
        void setSelectedRender(boolean val);
        public clsRenderSide renderSide();
}
