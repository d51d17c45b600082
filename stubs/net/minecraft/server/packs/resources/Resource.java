// Stand-in for Minecraft 1.20.1's Resource: a file of a resource pack, opened on demand.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;

public class Resource {
    private final IoSupplier opener;

    public Resource(IoSupplier opener) {
        this.opener = opener;
    }

    /** open */
    public InputStream m_215507_() throws IOException { return opener.get(); }

    public interface IoSupplier {
        InputStream get() throws IOException;
    }
}
