// Stand-in for ForgeMultipart's FaceMicroblock: a cover, a plate in one face slot of a space; its factory is registered as the class loads.
package codechicken.microblock;

import codechicken.multipart.MultiPartRegistry;
import codechicken.multipart.TMultiPart;

public class FaceMicroblock extends TMultiPart {
	static {
		MultiPartRegistry.registerParts((name, client) -> new FaceMicroblock(), new String[] { "mcr_face" });
	}

	@Override
	public String getType() {
		return "mcr_face";
	}
}
