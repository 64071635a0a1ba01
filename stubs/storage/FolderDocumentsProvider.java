/*
 * Stand-in for the device's Storage Access Framework documents provider: serves one folder on disk
 * as a document tree through the DocumentsContract calls the app makes (child and document
 * queries, create, rename, delete, move and open). Document ids are paths below the folder, whose
 * own id is "root". It is a plain ContentProvider because Robolectric's ContentResolver calls a
 * DocumentsProvider's final query, which throws.
 */
package storage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Each document URI maps to a file by dropping the four-character "root" prefix from its id and
 * resolving the rest under folder, and id() reverses this, so a nested file reads as "root/a/b"
 * and the folder itself as "root"; query, call and openFile all depend on that mapping.
 */
public class FolderDocumentsProvider extends ContentProvider
{
    public static final String AUTHORITY = "storage.documents";

    // The folder served as the tree; set before the provider is used
    public static File folder;

    public static Uri treeUri()
    {
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, "root");
    }

    private static File file(Uri uri)
    {
        return new File(folder, DocumentsContract.getDocumentId(uri).substring(4));
    }

    private static String id(File file)
    {
        return "root" + file.getPath().substring(folder.getPath().length());
    }

    @Override
    public boolean onCreate()
    {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        MatrixCursor cursor = new MatrixCursor(projection);
        File file = file(uri);
        File[] rows = "children".equals(uri.getLastPathSegment()) ? file.listFiles() : new File[]{file};
        for (File row : rows == null ? new File[0] : rows)
        {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++)
            {
                switch (projection[i])
                {
                    case Document.COLUMN_DOCUMENT_ID -> values[i] = id(row);
                    case Document.COLUMN_DISPLAY_NAME -> values[i] = row.getName();
                    case Document.COLUMN_MIME_TYPE -> values[i] = row.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream";
                    default -> values[i] = null;
                }
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    // createDocument, renameDocument, deleteDocument and moveDocument arrive here
    @Override
    public Bundle call(String method, String arg, Bundle extras)
    {
        Uri uri = extras.getParcelable(DocumentsContract.EXTRA_URI);
        File file = file(uri);
        File result;
        String name = extras.getString(Document.COLUMN_DISPLAY_NAME);
        switch (method)
        {
            case DocumentsContract.METHOD_CREATE_DOCUMENT ->
            {
                result = new File(file, name);
                try
                {
                    if (!(Document.MIME_TYPE_DIR.equals(extras.getString(Document.COLUMN_MIME_TYPE)) ? result.mkdir() : result.createNewFile()))
                    {
                        throw new IllegalStateException("Cannot create " + name);
                    }
                }
                catch (IOException e)
                {
                    throw new IllegalStateException(e);
                }
            }
            case DocumentsContract.METHOD_RENAME_DOCUMENT -> result = move(file, new File(file.getParentFile(), name));
            case DocumentsContract.METHOD_MOVE_DOCUMENT ->
                result = move(file, new File(file((Uri) extras.getParcelable(DocumentsContract.EXTRA_TARGET_URI)), file.getName()));
            case DocumentsContract.METHOD_DELETE_DOCUMENT ->
            {
                delete(file);
                return new Bundle();
            }
            default -> throw new UnsupportedOperationException(method);
        }
        Bundle out = new Bundle();
        out.putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.buildDocumentUriUsingTree(uri, id(result)));
        return out;
    }

    private static File move(File from, File to)
    {
        if (to.exists() || !from.renameTo(to))
        {
            throw new IllegalStateException("Cannot move " + from.getName() + " to " + to.getName());
        }
        return to;
    }

    private static void delete(File file)
    {
        File[] children = file.listFiles();
        for (File child : children == null ? new File[0] : children)
        {
            delete(child);
        }
        if (!file.delete())
        {
            throw new IllegalStateException("Cannot delete " + file.getName());
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException
    {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri)
    {
        // Gives null for every document, unlike Android's DocumentsProvider, whose getType returns
        // the document's MIME type as its own query reports it.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        return 0;
    }
}
