// Stand-in for MTLib (1.12): base of a named CraftTweaker action.
package com.blamejared.mtlib.utils;

import crafttweaker.IAction;

public abstract class BaseAction implements IAction {
    protected final String name;

    protected BaseAction(String name) {
        this.name = name;
    }

    @Override
    public String describe() {
        return "Applying " + name;
    }

    @Override
    public boolean validate() {
        return true;
    }

    @Override
    public String describeInvalid() {
        return "Invalid " + name + " action";
    }
}
