/*
 * Wraps a waba SerialPort opened with the portId and baudRate inherited from PortSettings. open
 * first closes any current port, creates a new one, keeps it only if it reports open, and returns
 * the port's lastError. write and read use the port directly, so they need a successful open
 * first, while available reports -1 when no port exists.
 */
package unnamed;

import waba.io.SerialPort;
import waba.ui.MessageBox;

public final class SerialConnection extends PortSettings {

    private SerialPort port = null;
    private boolean opened;

    public final boolean isOpen() {
        return (port!=null && port.isOpen());
    }


    public final void close() {

        if(isOpen()) {
            
            opened = false;
            port.close();
            
        }

    }
    
    public final int open() {

        // Stays -1 if the SerialPort constructor throws, because lastError is only read after
        // creation.
        int lastError = -1;
        
        // cannot open if already is open
        this.close();
        
        try {

            DebugLog.log("opening "+portId+"@"+baudRate, null);

            // create
            port = new SerialPort(portId, baudRate);
            // Captured before the open check, so a failed open still returns the port's error
            // code.
            lastError = port.lastError;
            DebugLog.log(port.getStatus(), null);

            // check
            opened = port.isOpen();
            if (opened) {
                // success
                port.setReadTimeout(0);
            }
            else {
                // failed
                port = null;
            }
            
        }
        catch(Exception x) {
            (new MessageBox("waba.io.SerialPort open", "Unexpected exception catched")).popupBlockingModal();
            port = null;
        }

        return lastError;

    }

    /**
     * Takes effect on the next open, which builds the port from portId.
     */
    public final void selectAltPort() { portId = 0x1003; }
    public final void selectDefaultPort() { portId = 0x1002; }
        
    public final void write(byte[] buffer) {
        port.writeBytes(buffer, 0, buffer.length);

         // Each written block is echoed to the trace prefixed with "W:", and trace failures are
         // ignored.
         if(traceStream!=null) {
             try {
                traceStream.write("W:".getBytes(),0, 2);
                traceStream.write(buffer,0, buffer.length);
             }
             catch(Exception x) {
             }
         }
    }

    public final void writeString(String str) {
        write(str.getBytes());
    }

    public final int available() {
        if(port!=null) {
            return port.readCheck();
        }
        return -1;
    }

    public final int read(byte[] in, int length) {
        return port.readBytes(in, 0, length);
    }
}
