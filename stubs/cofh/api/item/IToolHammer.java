// Stand-in for CoFH's IToolHammer: the hammer marker the mod checks for.
package cofh.api.item;

public interface IToolHammer {
}
