// Stand-in for Minecraft's AdvancementEntry: comp_1919 is the advancement's id.
package net.minecraft;

public record class_8779(String comp_1919) {}
