// Stand-in for Minecraft's AdvancementProgress: method_740 tells whether it is done.
package net.minecraft;

public record class_167(boolean method_740) {}
