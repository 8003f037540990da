package ir.cafebazaar.poolakey;

/** Stand-in for Poolakey's Connection (see Payment): the link to the Bazaar billing service. */
public class Connection {
    public void disconnect() {
    }
}
