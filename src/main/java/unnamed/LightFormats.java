/*
 * Chooses a vertex format that carries an extra element (field_181716_p) when Forge's light
 * pipeline is on and OptiFine is absent; otherwise the input format is returned as is. The two
 * default formats map to fixed results. Any other format gains the element only when
 * func_177347_a(1) reports it lacks one at index 1.
 */
package unnamed;

import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraftforge.common.ForgeModContainer;
import net.minecraftforge.fml.client.FMLClientHandler;

public final class LightFormats {
	
	/**
	 * Built once, so every request for the field_176599_b format returns this same instance.
	 */
	private static final VertexFormat lightFormat =
			new VertexFormat(DefaultVertexFormats.field_176599_b).
					func_181721_a(DefaultVertexFormats.field_181716_p);
	
	private LightFormats(){

	}
	
	public static VertexFormat toLightFormat(VertexFormat format) {
		if (FMLClientHandler.instance().hasOptifine() || !ForgeModContainer.forgeLightPipelineEnabled)
		{
			return format;
		}
		
		VertexFormat result;
		if (format == DefaultVertexFormats.field_176600_a)
		{
			// The field_176600_a format is passed through unchanged.
			result = DefaultVertexFormats.field_176600_a;
		} else if (format == DefaultVertexFormats.field_176599_b)
		{
			result = lightFormat;
		}
		else if(!format.func_177347_a(1))
		{
			// A copy is extended so the caller's format object is left unmodified.
			result = new VertexFormat(format);
			result.func_181721_a(DefaultVertexFormats.field_181716_p);
		}
		else
		{
			result = format;
		}
		
		return result;
	}
}
