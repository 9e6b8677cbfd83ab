// Stand-in for Forge 1.12.2: the state (transformation) a model is baked with.
package net.minecraftforge.common.model;

public interface IModelState {
}
