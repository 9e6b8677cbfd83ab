// Stand-in for Tinkers' Construct API: anything that can be applied to a tool (modifier or trait).
package slimeknights.tconstruct.library.modifiers;

public interface IToolMod {
    String getIdentifier();
}
