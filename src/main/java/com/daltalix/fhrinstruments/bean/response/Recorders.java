/*
 * A fetal-heart recording kept as an ORMLite row, filled from server JSON under the SerializedName
 * keys, and passed between Android components as a Parcelable. uploadToServer checks the network,
 * the raw file and the JSON data file, builds the URL through getUrl, sends both files with
 * FileUploader, and copies the title, share link and server id from the reply. The outcome lands
 * in state, and the reason for stopping before sending lands in prepareState. RemoteRecorders
 * overrides getUrl and takes its server id from order_id instead.
 */
package com.daltalix.fhrinstruments.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.api.ApiRequests;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.FileUploader;
import com.daltalix.fhrinstruments.util.FileUtil;
import com.daltalix.fhrinstruments.util.ProgressListener;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@DatabaseTable
public class Recorders implements Parcelable {

    public static final String INTENT_KEY = "jumper_recorder";
    /**
     * The generated local row id reads JSON key "aa", so the server's "id" lands in recordId
     * instead.
     */
    @SerializedName("aa")
    @DatabaseField(generatedId = true)
    public int id;
    @SerializedName("raw_files")
    @DatabaseField
    public String path;
    @SerializedName("add_time")
    @DatabaseField
    public String addTime;
    @SerializedName("average_rate")
    @DatabaseField
    public int average;
    @SerializedName("fetal_move_value")
    @DatabaseField
    public String json;
    /**
     * Upload status: uploadToServer sets UPLOAD_ING (2) on entry, then UPLOAD_SUCCESS (1) or
     * UPLOAD_FAIL (-1).
     */
    @DatabaseField
    public int state;
    @DatabaseField
    public int type;
    @SerializedName("fetal_move_times")
    @DatabaseField
    public int fetal_move_count;
    @SerializedName("record_files")
    @DatabaseField
    public String dataFilePath;
    @SerializedName("user_id")
    @DatabaseField
    public int uId;
    @SerializedName("share_url")
    @DatabaseField
    public String shareUrl;
    @DatabaseField
    public String title;
    @SerializedName("id")
    @DatabaseField
    public int recordId;
    /**
     * No DatabaseField; it is 0 after a run whose checks passed, otherwise one of the negative
     * PREPARE_STATE_ codes.
     */
    public int prepareState;
    /**
     * Not a database field. The remote-monitoring application the recording was made for; 0 for none.
     */
    public int monitorId;

    public Recorders() {
    } // ORM

    /**
     * uId and monitorId, which getUrl reads, keep 0 here unless they are set afterwards.
     */
    public Recorders(String path, String addTime, int average, String json, int state, int type,
            int fetal_move_count, String dataFilePath) {
        super();
        this.path = path;
        this.addTime = addTime;
        this.average = average;
        this.json = json;
        this.state = state;
        this.type = type;

        this.fetal_move_count = fetal_move_count;
        this.dataFilePath = dataFilePath;
    }

    public Recorders(Recorders rec) {
    }


    @Override
    public String toString() {
        return "Recorders{" +
                "id=" + id +
                ", path='" + path + '\'' +
                ", addTime='" + addTime + '\'' +
                ", average=" + average +
                ", json='" + json + '\'' +
                ", state=" + state +
                ", type=" + type +
                ", fetal_move_count=" + fetal_move_count +
                ", dataFilePath='" + dataFilePath + '\'' +
                ", uId=" + uId +
                ", shareUrl='" + shareUrl + '\'' +
                ", title='" + title + '\'' +
                ", recordId=" + recordId +
                '}';
    }

    /**
     * Builds the upload URL from uId as text, fileId, average, type, move count, add time and
     * monitorId, plus whether monitorId is above zero; RemoteRecorders replaces it with its own
     * URL.
     */
    protected String getUrl(String fileId, int time) {
        return ApiRequests
                .addFetalRate("" + uId, fileId, average, type, fetal_move_count, addTime, monitorId, monitorId > 0);
    }

    /**
     * True only when the raw file exists and is non-empty and the record file exists; an empty
     * record file still passes this check.
     */
    private boolean checkFileExists(File raw, File record) {
        return (raw.exists() ? (raw.length() <= 0 ? false : true) : false) && (record.exists() ?
                true : false);
    }

    /**
     * Reads the record file as a JSON integer array and returns its length, e.g. "[140,142,138]"
     * gives 3; a null parse result or any exception gives -1.
     */
    private int getSize(File file) {
        int size = -1;
        try {
            String readFile = FileUtil.readFile(file.getAbsolutePath());
            Type type = new TypeToken<List<Integer>>() {
            }.getType();
            ArrayList<Integer> list = new Gson().fromJson(readFile, type);
            if (list == null) {
                size = -1;
            } else {
                size = list.size();
            }
        } catch (Exception e) {
        }
        return size;
    }

    public Recorders uploadToServer(ProgressListener listener) {
        // Reset first so a failure code from an earlier call does not survive a new attempt.
        prepareState = 0;
        setSate(UPLOAD_ING);
        // Without a network nothing else is checked and the files are not opened.
        if (!MyApp_.getInstance().isNetworkConnected()) {
            prepareState = PREPARE_STATE_NO_NET_WORK;
            setSate(UPLOAD_FAIL);
        } else {
            Map<String, String> params = new HashMap<String, String>();
            params.put("fetal_move", json);
            File raw = new File(path);
            File record = new File(dataFilePath);
            // Both checks run; if both fail, PREPARE_STATE_NO_FETAL_DATA (-2) from the second
            // overwrites -1.
            if (!checkFileExists(raw, record)) {
                prepareState = PREPARE_STATE_FILE_NOT_EXISTS;
            }
            // The element count is also passed to getUrl, where RemoteRecorders sends it as time.
            int size = getSize(record);
            if (size <= 0) {
                prepareState = PREPARE_STATE_NO_FETAL_DATA;
            }
            // Any negative code stops here with UPLOAD_FAIL before anything is uploaded.
            if (prepareState < 0) {
                setSate(UPLOAD_FAIL);
            } else {
                String fileName = raw.getName();
                // fileId is the raw file name up to its first dot: "a1b2.wav" gives "a1b2",
                // "x.y.z" gives "x", and a name with no dot gives "".
                int index = fileName.indexOf(".");
                String fileId = index != -1 ? fileName.substring(0, index) : "";
                String url = getUrl(fileId, size);
                try {
                    // The TypeToken keeps the generic type so Gson parses data as a list of
                    // Recorders.
                    Type type = new TypeToken<Result<Recorders>>() {
                    }.getType();
                    Result<Recorders> result = FileUploader
                            .<Recorders>uploadFile(raw, record, url, params, listener, type);
                    // Success needs a reply that DensityUtil judges neither empty nor an error;
                    // only the first element of data is read.
                    if (!DensityUtil.isResultEmpty(result) && !DensityUtil.isResultError(result)) {
                        Recorders recorders = result.data.get(0);
                        setSate(UPLOAD_SUCCESS);
                        title = recorders.title;
                        shareUrl = recorders.shareUrl;
                        // Remote replies carry the server id in order_id, plain ones in the "id"
                        // key mapped to recordId; the check uses the runtime class of this object.
                        if (this instanceof RemoteRecorders) {
                            recordId = recorders.order_id;
                        } else {
                            recordId = recorders.recordId;
                        }
                    } else {
                        setSate(UPLOAD_FAIL);
                    }
                } catch (Exception e) {
                    // A thrown exception fails the upload but leaves prepareState at 0, which
                    // tells it apart from a failed pre-check.
                    setSate(UPLOAD_FAIL);
                } finally {
                    // params is cleared whether the upload succeeds or throws.
                    params.clear();
                }
            }
        }
        // Returns the same instance, now carrying state, prepareState and any values from the
        // reply.
        return this;
    }

    private void setSate(int state) {
        this.state = state;
    }

    private static final int UPLOAD_IDLE = 0;
    private static final int UPLOAD_FAIL = -1;
    private static final int UPLOAD_SUCCESS = 1;
    private static final int UPLOAD_ING = 2;
    /**
     * Codes for prepareState only; -1 here and UPLOAD_FAIL share a value but sit in different
     * fields.
     */
    public static final int PREPARE_STATE_FILE_NOT_EXISTS = -1;
    public static final int PREPARE_STATE_NO_FETAL_DATA = -2;
    public static final int PREPARE_STATE_NO_NET_WORK = -3;

    /**
     * Not stored and not parcelled; Gson fills it from the reply's order_id key, which
     * uploadToServer uses for RemoteRecorders.
     */
    public int order_id;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor read for read; RemoteRecorders appends
        // hospitalId after monitorId.
        dest.writeInt(this.id);
        dest.writeString(this.path);
        dest.writeString(this.addTime);
        dest.writeInt(this.average);
        dest.writeString(this.json);
        dest.writeInt(this.state);
        dest.writeInt(this.type);
        dest.writeInt(this.fetal_move_count);
        dest.writeString(this.dataFilePath);
        dest.writeInt(this.uId);
        dest.writeString(this.shareUrl);
        dest.writeString(this.title);
        dest.writeInt(this.recordId);
        dest.writeInt(this.prepareState);
        dest.writeInt(this.monitorId);
    }

    /**
     * Reads in the exact order writeToParcel wrote; changing one side alone shifts every later
     * value.
     */
    protected Recorders(Parcel in) {
        this.id = in.readInt();
        this.path = in.readString();
        this.addTime = in.readString();
        this.average = in.readInt();
        this.json = in.readString();
        this.state = in.readInt();
        this.type = in.readInt();
        this.fetal_move_count = in.readInt();
        this.dataFilePath = in.readString();
        this.uId = in.readInt();
        this.shareUrl = in.readString();
        this.title = in.readString();
        this.recordId = in.readInt();
        this.prepareState = in.readInt();
        this.monitorId = in.readInt();
    }

    /**
     * Rebuilds a Recorders from a parcel; RemoteRecorders has its own CREATOR for its extra field.
     */
    public static final Creator<Recorders> CREATOR = new Creator<Recorders>() {
        @Override
        public Recorders createFromParcel(Parcel source) {
            return new Recorders(source);
        }

        @Override
        public Recorders[] newArray(int size) {
            return new Recorders[size];
        }
    };
}
