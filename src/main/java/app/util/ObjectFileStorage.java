/*
 * Saves and loads one Java-serialized object per file in the app's private internal storage.
 * Writing replaces any existing content, and reading returns a plain Object that the caller must
 * cast.
 */
package app.util;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class ObjectFileStorage {

    public static Object readObjectFromFile(Context context, String fileName) throws IOException, ClassNotFoundException {
        FileInputStream fileInputStream = context.openFileInput(fileName);
        ObjectInputStream objectOutputStream = new ObjectInputStream(fileInputStream);
        Object object = objectOutputStream.readObject();
        return object;
    }

    /**
     * The object graph must be Serializable, or writeObject throws and the exception reaches the
     * caller.
     */
    public static void writeObjectToFile(Context context, String fileName, Object object) throws IOException {
        FileOutputStream fileOutputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
        objectOutputStream.writeObject(object);
        objectOutputStream.close();
        fileOutputStream.close();
    }

}
