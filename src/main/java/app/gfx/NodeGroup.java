package app.gfx;

import app.store.RecordStore;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A scene node that loads its children from a binary asset file.
 * Each child is represented by a name, a link ID, and local X/Y offset.
 */
public class NodeGroup extends SceneNode {
    short[] ids;
    String[] names;
    short[] xOffsets;
    short[] yOffsets;

    public static NodeGroup load(String filename, LoadingScreen loader) throws IOException {
        NodeGroup ng = new NodeGroup();
        DataInputStream in = RecordStore.openAssetStream(filename);
        try {
            in.readInt(); // header value, not used
            int count = in.readUnsignedShort();
            ng.names = new String[count];
            ng.ids = new short[count];
            ng.xOffsets = new short[count];
            ng.yOffsets = new short[count];
            for (int i = 0; i < count; i++) {
                ng.names[i] = in.readUTF();
                ng.ids[i] = in.readShort();
                ng.xOffsets[i] = in.readShort();
                ng.yOffsets[i] = in.readShort();
            }
        } finally {
            in.close();
        }
        if (loader != null) {
            loader.update(ng);
        }
        return ng;
    }

    /**
     * Attach external scene nodes as children at the given offsets.
     */
    public void linkChildren(SceneNode[] nodes, short[] xOff, short[] yOff) {
        int i = nodes.length;
        while (--i >= 0) {
            if (nodes[i] != null) {
                addChild(nodes[i]);
                nodes[i].setOffset(xOff[i], yOff[i]);
            }
        }
    }

    public String[] getNames() {
        return this.names;
    }

    public short[] getXOffsets() {
        return this.xOffsets;
    }

    public short[] getYOffsets() {
        return this.yOffsets;
    }
}
