/* Stand-in for skin-support-design's SkinMaterialViewInflater: the skinning of design-library views
 * (plain stand-in). */
package skin.support.design.app;

/**
 * Design-library view inflater for skinning (plain stand-in).
 */
public class SkinMaterialViewInflater {
}
