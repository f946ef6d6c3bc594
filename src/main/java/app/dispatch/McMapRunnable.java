package app.dispatch;

import com.inmobi.media.Mc;

import java.util.Map;

public final class McMapRunnable implements Runnable {

    // case 0 -> Mc.a(owner, map);  owner = Mc, map = Map
    // case 1 -> Mc.b(owner, map);  owner = Mc, map = Map
    public final int opcode;
    public final Mc owner;
    public final Map map;

    public McMapRunnable(Mc owner, Map map, int opcode) {
        this.opcode = opcode; this.owner = owner; this.map = map;
    }

    @Override
    public final void run() {
        // Any opcode other than 0 calls Mc.b. The map reference is passed as given, and nothing
        // here checks it for null.
        switch (opcode) {
            case 0  -> Mc.a(owner, map);
            default -> Mc.b(owner, map);
        }
    }

}
