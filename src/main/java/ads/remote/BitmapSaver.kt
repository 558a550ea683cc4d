/*
 * Writes a bitmap as a PNG into a named folder in app-private storage on the IO dispatcher, then
 * wraps a FileProvider content Uri and the file in ImageSaveResult.
 */
package ads.remote

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BitmapSaver {
    suspend fun saveBitmap(
        bmp: Bitmap?,
        context: Context,
        resId: Int,
        fileName: String? = null
    ): ImageSaveResult = withContext(Dispatchers.IO) {
        // A null bitmap yields Failed before anything touches the disk.
        val bitmap = bmp ?: return@withContext ImageSaveResult.Failed(Exception("bitmap null"))
        val baseDirName = context.getString(resId)
        val baseDir = File(context.filesDir, baseDirName)
        if (!baseDir.exists()) baseDir.mkdir()

        // Without a name a random UUID is used, so each call makes a new file, while a repeated
        // name overwrites the earlier file.
        val name = fileName ?: "${UUID.randomUUID()}.png"
        val file = File(baseDir, name)
        if (!file.exists()) file.createNewFile()

        FileOutputStream(file).use { os -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, os) }
        val uri = FileProvider.getUriForFile(
            context,
            context.getFileProviderAuthority(),
            file
        )
        ImageSaveResult.Success(uri = uri, file = file)
    }
}
