// Stand-in for Minecraft's render library: a lower-case class stands for a package.
package com;

import java.util.function.Supplier;

public class mojang {
public class blaze3d {
public class systems {
public static class RenderSystem {
    public static void m_157427_(Supplier<Object> shader) {}
    public static void m_157429_(float red, float green, float blue, float alpha) {}
    public static void m_157456_(int unit, Object texture) {}
}
}
public class vertex {
public static class PoseStack {}
}}
}
