// Stand-in for Minecraft's server world (ServerWorld).
package net.minecraft;

public class class_3218 {}
