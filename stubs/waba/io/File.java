// Stand-in for the handheld VM's file class, backed by java.io: mode 0 opens nothing, 4 creates or empties, others open read/write.
package waba.io;

import java.io.RandomAccessFile;

public class File {
    protected int lastError;
    private final String name;
    private RandomAccessFile file;

    public File(String name) {
        this(name, 0);
    }

    public File(String name, int mode) {
        this.name = name;
        try {
            if (mode != 0) {
                file = new RandomAccessFile(name, "rw");
                if (mode == 4) file.setLength(0);
            }
        } catch (Exception e) {
            lastError = 1;
        }
    }

    public File(String name, int mode, int blockSize) {
        this(name, mode);
    }

    public static File getCardVolume() {
        return new File(System.getProperty("user.dir"));
    }

    public String getPath() {
        return name;
    }

    public boolean exists() {
        return new java.io.File(name).exists();
    }

    public boolean delete() {
        return new java.io.File(name).delete();
    }

    public boolean isOk() {
        return file != null;
    }

    public int getSize() {
        try {
            return (int) file.length();
        } catch (Exception e) {
            lastError = 1;
            return 0;
        }
    }

    public void setPos(int pos) {
        try {
            file.seek(pos);
        } catch (Exception e) {
            lastError = 1;
        }
    }

    public void write(byte[] buf, int start, int count) {
        try {
            file.write(buf, start, count);
        } catch (Exception e) {
            lastError = 1;
        }
    }

    public void close() {
        try {
            file.close();
            file = null;
        } catch (Exception e) {
            lastError = 1;
        }
    }
}
