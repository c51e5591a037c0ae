// Stand-in for BuildCraft's IToolWrench: the wrench marker the mod checks for.
package buildcraft.api.tools;

public interface IToolWrench {
}
