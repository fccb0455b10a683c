/*
 * Runs one BLE GATT link: enabling notifications, a challenge handshake, paced command writes and
 * parsing of incoming frames into dispatcher events. The constructor enables notifications on FFE3
 * and then FFE2, one descriptor at a time through descriptorQueue, and reads RSSI. When the
 * session is encrypted it also writes a random 16-byte challenge and starts a 5-second timeout.
 * Outgoing writes go into commandQueue, which commandHandler drains one command per messageDelay.
 * Non-urgent commands wait in deferredQueue until flushDeferred sends or drops them. Incoming
 * notifications pass through onCharacteristic for checksum and handshake handling, then through
 * handleCommand, which turns A6 frames into events on responseDispatcher and posts A7 frames raw.
 */
package ble.gatt;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.ble.BleUuids;

import codec.ImageResourcesKt;

import com.pinwang.ailinkble.AiLinkPwdUtil;

import events.ModeEvent;
import events.StringEvent;
import listener.ConnectionCallback;
import listener.DataListener;
import listener.HandshakeListener;
import listener.OperationListener;
import listener.StateListener;
import model.ValueEntry;
import posting.DataPostTask;
import posting.VersionEvent;
import raw.RawDataTask;
import session.SecureSession;
import app.tasks2.DispatchTask;
import text.TextEvent;
import app.tasks.TimeSyncEvent;
import app.ui.support.ViewHelpers;
import util.ByteFormatter;
import util.Logger2;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * Serves as its own ResponseDispatcher's connection and callback, so parsed data and version
 * strings come back through onDataList and onVersion.
 */
public final class GattConnection implements DataListener, ConnectionCallback {
    public static final int ZERO = 0;
    public String address;
    public BluetoothGatt gatt;
    /**
     * Drained from the tail with pollLast. enqueueCommand puts urgent-flagged commands at the
     * tail, so they go out next, and all other commands at the head, behind everything already
     * queued.
     */
    public final LinkedList<GattCommand> commandQueue;
    public final Handler commandHandler;
    /**
     * Message 1 fires when the 5000 ms handshake timer armed in the constructor runs out.
     * onCharacteristic removes it as soon as a handshake answer arrives, whether the answer
     * matches or not.
     */
    public final Handler handshakeHandler;
    /**
     * The 16 random bytes sent as our challenge. Null means no handshake is pending. It is cleared
     * on timeout and after any answer, so a late or repeated answer compares against null and
     * fails.
     */
    public volatile byte[] challenge;
    /**
     * Chooses how A7 frames are transformed in handleCommand: null uses encryptFrame keyed by the
     * device address, a non-null key uses mcuEncrypt.
     */
    public byte[] sessionKey;
    /**
     * Notification-enable commands, handled from the tail one at a time. While it holds entries,
     * enqueueCommand does not start the command timer, so writes never overlap a pending
     * descriptor write.
     */
    public final LinkedList<GattCommand> descriptorQueue;
    /**
     * Filled at the head and drained from the tail by flushDeferred, so held commands leave oldest
     * first.
     */
    public final LinkedList<GattCommand> deferredQueue;
    /**
     * Milliseconds between queued writes. A descriptor step gets twice this (400 ms) before the
     * fallback advances it, and the first command after an idle queue waits half (100 ms).
     */
    public final int messageDelay;
    public boolean encrypted;
    /**
     * Lets one device-initiated challenge (packet type 2) be answered. After
     * sendEncryptedHandshake it is false, and later type-2 packets go to handleCommand like any
     * other frame.
     */
    public boolean awaitingChallenge;
    /**
     * Final and set to true, so every A7 frame with a non-zero code goes through the transform
     * branch in handleCommand.
     */
    public final boolean mcuEncrypted;
    public final ResponseDispatcher responseDispatcher;
    public OperationListener operationListener;
    public HandshakeListener timeoutListener;
    public final SecureSession secureSession;
    public StateListener stateListener;
    public DataListener dataListener;
    public String firmwareVersion;
    /**
     * Starts true. onVersion can only switch it to false, so once a build at or below
     * versionThreshold is seen it stays false.
     */
    public boolean newFirmware;
    public final int versionThreshold;

    /**
     * Order matters here: the queues and dispatcher must exist before the first performGattOp. The
     * notification chain starts before the handshake write is queued, so that write waits until
     * the descriptor queue empties.
     */
    public GattConnection(BluetoothGatt bluetoothGatt, String deviceAddress) {
        this.messageDelay = 200;
        this.address = null;
        this.sessionKey = null;
        this.encrypted = true;
        this.awaitingChallenge = true;
        this.mcuEncrypted = true;
        this.newFirmware = true;
        this.versionThreshold = 20190813;
        this.handshakeHandler = new Handler(Looper.myLooper()){

            @Override
            public void handleMessage(Message msg) {
                // Only message 1, the handshake timeout, is handled.
                if(msg.what != 1) {
                    return;
                }

                // Clearing the challenge makes any answer that arrives after the timeout fail the
                // comparison in onCharacteristic.
                GattConnection.this.challenge = null;
                Logger2.warn(("握手失败,超时:" + GattConnection.this.address));
                if(GattConnection.this.timeoutListener != null) {
                    GattConnection.this.timeoutListener.getClass();
                }

                // Drops every held command without sending it, as a failed handshake does.
                GattConnection.this.flushDeferred(false);
            }
        };
        // Message 1 sends one queued command and reschedules itself while commands remain. Message
        // 2 is the descriptor-write fallback, which advances the notification chain as if the
        // write had completed.
        this.commandHandler = new Handler(Looper.myLooper()){
            // Wraps the payload as A6 <len> <data> <checksum> 6A
            private void sendByNewDevice(GattCommand cmd) {
                // Four extra bytes hold the header, length, checksum and trailer. Payload {01, 02}
                // becomes A6 02 01 02 05 6A. The length is cast to a byte, so the payload must be
                // at most 255 bytes.
                byte[] buff = new byte[cmd.data.length + 4];
                byte sum = 0;
                buff[0] = (byte)-90;
                buff[1] = (byte)cmd.data.length;
                System.arraycopy(cmd.data, 0, buff, 2, cmd.data.length);
                int i;
                // The loop also covers the last two slots, but they are still zero here, so the
                // checksum is the byte-wrapped sum of the length and data bytes only: 02+01+02 =
                // 05.
                for(i = 1; i < buff.length; ++i) {
                    sum += buff[i];
                }

                buff[buff.length - 2] = sum;
                buff[buff.length - 1] = (byte)106;
                performGattOp(buff, cmd.characteristicUuid, cmd.operation, cmd.serviceUuid);
            }

            @Override
            public void handleMessage(Message msg) {
                switch(msg.what) {
                    case 1: {
                        if(commandQueue.size() > 0) {
                            // pollLast takes the tail entry, which is where urgent-flagged
                            // commands were placed.
                            GattCommand cmd = commandQueue.pollLast();
                            if(cmd == null) {
                                // A null entry is skipped by re-posting message 1 at once instead
                                // of waiting a full delay.
                                commandHandler.sendEmptyMessage(1);
                                break;
                            }

                            if(cmd instanceof EncryptedCommand) {
                                byte[] data = cmd.data.clone();
                                ImageResourcesKt.processEncrypted(data);
                                throw null;
                            }

                            // Only WriteCommands with framed set get the A6 wrapper. The handshake
                            // writes in this class set framed to false and send buildPacket output
                            // as is.
                            if(cmd instanceof WriteCommand && (((WriteCommand)cmd).framed)) {
                                sendByNewDevice(cmd);
                            } else {
                                performGattOp(cmd.data, cmd.characteristicUuid, cmd.operation, cmd.serviceUuid);
                            }

                            // This re-arm keeps the loop going. When a tick finds the queue empty
                            // it posts nothing more, and enqueueCommand restarts the loop later.
                            commandHandler.sendEmptyMessageDelayed(1, messageDelay);
                        }

                        break;
                    }
                    case 2: {
                        // Runs when no descriptor-write callback has advanced the chain within 400
                        // ms, so one lost callback cannot stall notification setup or the command
                        // queue.
                        GattConnection.this.advanceDescriptorQueue(null);
                        break;
                    }
                }
            }
        };
        Logger2.log(("连接成功:" + deviceAddress + "   bluetoothGatt=" + bluetoothGatt), true);
        this.gatt = bluetoothGatt;
        this.address = deviceAddress;
        this.sessionKey = null;
        bluetoothGatt.getDevice().getName();
        this.commandQueue = new LinkedList<GattCommand>();
        this.descriptorQueue = new LinkedList<GattCommand>();
        this.deferredQueue = new LinkedList<GattCommand>();
        // Events built in handleCommand go out through rd.dispatch. Setting callback to this
        // routes data lists and version strings back into onDataList and onVersion.
        this.responseDispatcher = new ResponseDispatcher();
        this.responseDispatcher.connection = this;
        this.responseDispatcher.callback = this;
        // Created lazily because the shared map can still be null when the first connection is
        // made.
        if(BleUuids.cache == null) {
            BleUuids.cache = new HashMap<>();
        }

        // A session cached for this address is removed as it is taken, so it is reused for one
        // connection only. Otherwise a new session is created with the BleUuids.ENABLED setting.
        SecureSession ss = (SecureSession) BleUuids.cache.remove(deviceAddress);
        if(ss == null) {
            ss = new SecureSession(BleUuids.ENABLED);
        }

        this.secureSession = ss;
        this.encrypted = this.secureSession.enabled;
        UUID serviceUuid = BleUuids.FFE0;
        UUID[] notifyUuids = new UUID[]{BleUuids.FFE3, BleUuids.FFE2};
        // addFirst puts FFE3 at the tail on the first pass. Only that pass, with the queue at size
        // one, starts a write. FFE2 lands at the head on the second pass and waits for
        // advanceDescriptorQueue, so FFE3 is enabled first, then FFE2.
        for(int i = 0; i < 2; ++i) {
            this.descriptorQueue.addFirst(new GattCommand(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, notifyUuids[i], 4, serviceUuid));
            if(this.descriptorQueue.size() > 1) {
                continue;
            }

            GattCommand top = this.descriptorQueue.getLast();
            this.performGattOp(top.data, top.characteristicUuid, top.operation, top.serviceUuid);
            // Pending command ticks are cancelled so no characteristic write competes with the
            // descriptor write. Message 2 is armed as the 400 ms fallback.
            this.commandHandler.removeMessages(1);
            this.commandHandler.removeMessages(2);
            this.commandHandler.sendEmptyMessageDelayed(2, this.messageDelay * 2);
        }

        UUID handshakeServiceUuid = BleUuids.FFE0;
        synchronized(this) {
            // Op 3 reads RSSI. With a null characteristic, performGattOp reaches readRemoteRssi
            // through its service-level branches whenever gatt is non-null.
            this.performGattOp(null, null, 3, handshakeServiceUuid);
        }
        // Without encryption no challenge is written, and the check below ends the constructor
        // before the follow-up commands are queued.
        if(!this.encrypted) {
            this.flushDeferred(true);
        }
        else if(this.challenge == null) {
            WriteCommand writeCommand = new WriteCommand();
            writeCommand.characteristicUuid = BleUuids.FFE3;
            writeCommand.serviceUuid = handshakeServiceUuid;
            byte[] challengeBytes = new byte[16];
            Random random = new SecureRandom();
            // nextInt(255) yields 0 to 254. byteValue wraps 128 to 254 into negative bytes, so
            // every challenge byte except 0xFF can occur.
            for(int j = 0; j < 16; ++j) {
                challengeBytes[j] = Integer.valueOf(random.nextInt(255)).byteValue();
            }

            this.challenge = challengeBytes;
            // Type 35 is the code getPacketType reports as 2, a challenge, when it arrives from
            // the other side.
            writeCommand.data = ImageResourcesKt.buildPacket(35, this.challenge);
            writeCommand.framed = false;
            writeCommand.urgent = true;
            // Goes straight to commandQueue. While notification writes are still pending, it is
            // sent once advanceDescriptorQueue empties that queue and starts the command timer.
            this.enqueueCommand(writeCommand, true);
            this.encrypted = true;
            this.handshakeHandler.removeMessages(1);
            // Any earlier timeout is cancelled first, so only one 5000 ms deadline is live for
            // this challenge.
            this.handshakeHandler.sendEmptyMessageDelayed(1, 5000L);
        }

        if(!this.encrypted) {
            return;
        }

        ClickableKt.instance().getClass();
        // The one-byte command goes into commandQueue now. Whether it lands at head or tail
        // depends on its own urgent field.
        this.enqueueCommand(new WriteCommand(new byte[]{14}), true);
        ClickableKt.instance().getClass();
        // Passing false parks the buildRequest command in deferredQueue until flushDeferred
        // releases or drops it.
        this.enqueueCommand(new WriteCommand(ClickableKt.buildRequest()), false);
    }

    // 1: handshake answer to our challenge, 2: challenge sent by the device
    public static int getPacketType(byte[] packet) {
        byte first = packet[0];
        // Needs at least 3 bytes. onCharacteristic calls it only after a frame of that size has
        // passed the checksum check.
        if(first == -90 && packet[2] == 36) {
            return 1;
        }

        if(first == -90 && packet[2] == 35) {
            return 2;
        }

        return 0;
    }

    @Override
    public final void onDataList(List<ValueEntry> list) {
        if(this.dataListener != null) {
            this.dataListener.onDataList(list);
        }
    }

    @Override
    public final void onVersion(String version) {
        // The version is stored even without an underscore. In that case newFirmware is left as it
        // was.
        this.firmwareVersion = version;
        if(version.contains("_")) {
            // Only the piece after the first underscore is read, and it must be a decimal integer
            // or parseInt throws. For "x_20190814_y" the build is 20190814, which is above the
            // threshold and keeps newFirmware true. A build of 20190813 would clear it.
            int build = Integer.parseInt(version.split("_")[1]);
            if(this.newFirmware) {
                this.newFirmware = build > this.versionThreshold;
            }
        }

        if(this.dataListener != null) {
            this.dataListener.onVersion(version);
        }
    }

    /**
     * The entry at the tail is the descriptor that was just written. This removes it, writes the
     * next one and re-arms the 400 ms fallback. When none remain, it starts the command loop after
     * messageDelay.
     */
    public final void advanceDescriptorQueue(BluetoothGattDescriptor onSuccess) {
        if(onSuccess != null) {
            onSuccess.getCharacteristic().getUuid();
        }

        if(this.descriptorQueue == null) {
            return;
        }

        // Called with an empty queue, as by a fallback after the chain has finished, it does
        // nothing.
        if(this.descriptorQueue.size() > 0) {
            this.descriptorQueue.removeLast();
            if(this.descriptorQueue.size() > 0) {
                GattCommand next = this.descriptorQueue.getLast();
                this.performGattOp(next.data, next.characteristicUuid, next.operation, next.serviceUuid);
                this.commandHandler.removeMessages(1);
                this.commandHandler.removeMessages(2);
                this.commandHandler.sendEmptyMessageDelayed(2, this.messageDelay * 2);
                return;
            }

            this.commandHandler.removeMessages(1);
            this.commandHandler.sendEmptyMessageDelayed(1, this.messageDelay);
        }
    }

    @SuppressLint(value={"MissingPermission"})
    public final void disconnect(boolean notice) {
        if(this.gatt != null) {
            synchronized(BluetoothGatt.class) {
                if(this.gatt == null) {
                }
                else {
                    this.commandHandler.removeCallbacksAndMessages(null);
                    if(!notice) {
                        this.gatt.close();
                        this.gatt = null;
                        return;
                    }
                    else {
                        // Both handlers are cleared after disconnect(), so no queued write or
                        // handshake timeout fires on the closing link.
                        this.gatt.disconnect();
                        if(this.commandHandler != null) {
                            this.commandHandler.removeCallbacksAndMessages(null);
                            this.handshakeHandler.removeCallbacksAndMessages(null);
                        }

                        this.flushDeferred(false);
                    }
                }
            }
        }

        Logger2.log(("断开连接:" + this.address + " notice:" + notice), true);
    }

    /**
     * Action -1 marks a packet that was not parsed and is posted as a DataPostTask. Any other
     * value is an A7 command code, posted with its payload as ItemComposables. Both run on
     * commandHandler's looper, not on the calling thread.
     */
    public final void dispatchRaw(int action, String characteristicId, byte[] value) {
        if(action == -1) {
            this.commandHandler.post(new DataPostTask(2, this, value, characteristicId));
            return;
        }

        this.commandHandler.post(new ItemComposables(this, value, action, characteristicId));
    }

    /**
     * Processing order is: null check, characteristic filter, frame checksum, handshake packets,
     * then handleCommand. A frame that fails any step is passed raw with action -1.
     */
    public final void onCharacteristic(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        byte[] value = bluetoothGattCharacteristic.getValue();
        UUID characteristicUuid = bluetoothGattCharacteristic.getUuid();
        if(value == null) {
            Logger2.log("接收到的数据:null", true);
            return;
        }

        boolean checksumOk = false;
        String uuidStr = characteristicUuid.toString();
        String ffe3 = BleUuids.FFE3.toString();
        String ffe2 = BleUuids.FFE2.toString();
        // Only notifications from FFE3 or FFE2 are parsed. The string comparison ignores case.
        if(!uuidStr.equalsIgnoreCase(ffe3) && !uuidStr.equalsIgnoreCase(ffe2)) {
            this.dispatchRaw(-1, uuidStr, value);
            return;
        }

        // Three frame layouts are recognised. An A6 handshake frame with length byte 17 and type
        // 35 or 36 has its checksum as the last byte. A normal A6 frame ends in 6A and its length
        // equals the total minus 4. An A7 frame ends in 7A, carries its length at byte 3 and that
        // length equals the total minus 6. The last two layouts put the checksum second to last.
        if(value.length >= 3) {
            // offset of the checksum byte counted from the end; 0 when no frame layout matches
            int offset = 0;
            if(value[0] == (byte)-90) {
                if(17 == (value[1] & 255) && (36 == value[2] || 35 == value[2])) {
                    offset = 1;
                }
                else if(106 == value[value.length - 1] && value.length - 4 == (value[1] & 255)) {
                    offset = 2;
                }
            }
            else if(value[0] == (byte)-89 && 122 == value[value.length - 1]
                    && value.length > 6 && value.length - 6 == (value[3] & 255)) {
                offset = 2;
            }

            if(offset != 0) {
                byte cs = 0;
                // Sums from byte 1 up to the byte before the checksum, with byte wrap-around. For
                // A6 02 01 02 05 6A, offset is 2, the sum is 2+1+2 = 5 and it matches byte 4.
                for(int i = 1; i < value.length - offset; ++i) {
                    cs = (byte)(cs + value[i]);
                }

                checksumOk = cs == value[value.length - offset];
            }
        }

        // Covers both an unknown layout, where offset stays 0, and a wrong checksum. Neither
        // reaches handshake or command parsing.
        if(!checksumOk) {
            this.dispatchRaw(-1, uuidStr, value);
            return;
        }

        if(this.encrypted) {
            // A type-1 packet is the answer to our challenge. The expected value is the challenge
            // run through AiLinkPwdUtil.encrypt, compared with the decrypted payload. A null
            // challenge, after a timeout or an earlier answer, forces a mismatch.
            if(GattConnection.getPacketType(value) == 1) {
                this.handshakeHandler.removeMessages(1);
                boolean ok = this.challenge == null
                ? false
                : Arrays.equals((this.secureSession == null)
                ? (this.challenge == null ? null : AiLinkPwdUtil.encrypt(this.challenge, false))
                : (this.challenge == null ? null : AiLinkPwdUtil.encrypt(this.challenge, false))
                , ImageResourcesKt.decryptPayload(value));
                if(ok) {
                    Logger2.log(("握手成功:" + this.address), true);
                    // On a match a follow-up task runs after 400 ms on the command looper. On a
                    // mismatch the held commands are dropped.
                    this.commandHandler.postDelayed(new androidx.activity.g_2(6, this), 400L);
                }
                else {
                    Logger2.log(("握手失败:" + this.address), true);
                    this.flushDeferred(false);
                }

                // Cleared whatever the outcome, so the same challenge cannot be answered twice.
                this.challenge = null;
                return;
            }

            if(this.awaitingChallenge && GattConnection.getPacketType(value) == 2) {
                // The device's challenge is decrypted, re-encrypted and sent back as a type-36
                // frame. Clearing awaitingChallenge afterwards means only the first such challenge
                // is answered.
                this.sendEncryptedHandshake(ImageResourcesKt.decryptPayload(value));
                this.awaitingChallenge = false;
                return;
            }

            this.handleCommand(uuidStr, value);
            return;
        }

        // The unencrypted path skips the type-1 check, so an answer packet arriving here goes to
        // handleCommand as an ordinary frame.
        if(this.awaitingChallenge && GattConnection.getPacketType(value) == 2) {
            this.sendEncryptedHandshake(ImageResourcesKt.decryptPayload(value));
            this.awaitingChallenge = false;
            return;
        }

        this.handleCommand(uuidStr, value);
    }

    /**
     * An A6 frame carries its length at byte 1 and its payload from byte 2, and the payload's
     * first byte is the command code. An A7 frame carries a big-endian code in bytes 1-2, the
     * length at byte 3 and the payload from byte 4. A6 packets need at least 2 bytes and A7
     * packets at least 4.
     */
    public final void handleCommand(String characteristicId, byte[] packet) {
        BleUuids.FFE3.toString();
        BleUuids.FFE2.toString();
        if(packet.length <= 0) {
            return;
        }

        byte[] dataArray = null;
        int typeByte = packet[0];
        if(typeByte == -90) {
            int dataLen = packet[1] & 255;
            // If the declared length runs past the packet, dataArray stays null and the packet
            // falls through to the unrecognised path at the end. For example, A6 05 01 is only 3
            // bytes but needs 7.
            if(packet.length >= 2 + dataLen) {
                dataArray = new byte[dataLen];
                System.arraycopy(packet, 2, dataArray, 0, dataLen);
            }

            if(dataArray != null && dataArray.length >= 1) {
                ResponseDispatcher rd = this.responseDispatcher;
                rd.getClass();
                ViewHelpers.toHexString(dataArray);
                // Masked to an unsigned value so codes 0x80 and above match their case labels.
                int cmd = dataArray[0] & 255;
                switch(cmd) {
                    // plain status replies: command code plus one status byte
                    case 0x1:
                    case 0x5:
                    case 0x7:
                    case 0x9:
                    case 0xB:
                    case 0x11:
                    case 0x13:
                    case 0x15:
                    case 0x17:
                    case 0x19:
                    case 0x1A:
                    case 0x1B:
                    case 0x1D:
                    case 0x1F:
                    case 0x21:
                    case 0x22:
                    case 0x37:
                    case 0x42: {
                        // A reply with no status byte is dropped silently.
                        if(dataArray.length >= 2) {
                            rd.dispatch(new StatusEvent(rd, cmd, dataArray[1] & 255));
                        }

                        break;
                    }
                    case 0x2: {
                        // The text is everything after the code, decoded with the platform default
                        // charset. It is empty when the payload holds only the code.
                        byte[] strBytes = new byte[dataArray.length - 1];
                        System.arraycopy(dataArray, 1, strBytes, 0, strBytes.length);
                        ByteFormatter.getInstance().getClass();
                        rd.dispatch(new TextEvent(2, rd, new String(strBytes)));
                        break;
                    }
                    case 0x6: {
                        if(dataArray.length >= 3) {
                            // Big-endian 16-bit value from bytes 1-2: 01 2C gives 300.
                            rd.dispatch(new SettingsClickLambdaEvent(((dataArray[1] & 255) << 8) + (dataArray[2] & 255), 2, rd));
                        }
                        else {
                            rd.dispatch(new ShortPacketEvent(3, rd, dataArray));
                        }

                        break;
                    }
                    case 0x8: {
                        // Bytes 1 to 4 = 3, 4, 10, 20 give the event values 7 (3+4), 4 and 30
                        // (10+20).
                        if(dataArray.length >= 6) {
                            int first = dataArray[1] & 255;
                            int second = dataArray[2] & 255;
                            int sum = (dataArray[3] & 255) + (dataArray[4] & 255);
                            rd.dispatch(new ThresholdEvent(rd, first + second, second, sum));
                        }
                        else {
                            rd.dispatch(new ProfileClickLambdaEvent(6, rd, dataArray));
                        }

                        break;
                    }
                    case 0xA: {
                        if(dataArray.length >= 2) {
                            rd.dispatch(new ModeEvent(dataArray[1] & 255, 1, rd));
                        }
                        else {
                            rd.dispatch(new ShortDataEvent(0, rd, dataArray));
                        }

                        break;
                    }
                    case 0xC: {
                        if(dataArray.length >= 2) {
                            rd.dispatch(new SettingsClickLambdaEvent(dataArray[1] & 255, 0, rd));
                        }
                        else {
                            rd.dispatch(new ShortPacketEvent(0, rd, dataArray));
                        }

                        break;
                    }
                    case 0xD: {
                        // Joins the unsigned bytes after the code with colons: 0D 01 02 03 04 05
                        // 06 gives "1:2:3:4:5:6". At least six bytes follow the code, so the
                        // trailing colon removed below always exists.
                        if(dataArray.length >= 7) {
                            byte[] rest = new byte[dataArray.length - 1];
                            System.arraycopy(dataArray, 1, rest, 0, rest.length);
                            StringBuilder builder = new StringBuilder();
                            for(int k = 0; k < rest.length; ++k) {
                                builder.append(rest[k] & 255);
                                builder.append(":");
                            }

                            builder.deleteCharAt(builder.length() - 1);
                            rd.dispatch(new StringEvent(7, rd, builder));
                        }
                        else {
                            rd.dispatch(new ShortPacketEvent(3, rd, dataArray));
                        }

                        break;
                    }
                    case 0xE: {
                        // Builds the version text from fixed fields. Bytes 1-2 are two characters,
                        // byte 3 is zero-padded to two digits and followed by "H", byte 4 is
                        // followed by "S", byte 5 divided by 10 is printed as a float, then come
                        // ".", byte 6, "_", 2000 plus byte 7, and then bytes 8 and 9 through
                        // formatDecimal. Bytes 'A','B',5,1,12,3,7 start "AB05H1S1.2.3_2007".
                        if(dataArray.length >= 10) {
                            StringBuilder stringBuilder = new StringBuilder();
                            byte[] nameBytes = new byte[]{dataArray[1], dataArray[2]};
                            ByteFormatter.getInstance().getClass();
                            stringBuilder.append(new String(nameBytes));
                            int segment = dataArray[3] & 255;
                            stringBuilder.append(segment < 10 ? "0" + segment : String.valueOf(segment));
                            stringBuilder.append("H");
                            stringBuilder.append(dataArray[4] & 255);
                            stringBuilder.append("S");
                            stringBuilder.append((dataArray[5] & 255) / 10f);
                            stringBuilder.append(".");
                            stringBuilder.append(dataArray[6] & 255);
                            stringBuilder.append("_");
                            stringBuilder.append(2000 + (dataArray[7] & 255));
                            ByteFormatter formatter = ByteFormatter.getInstance();
                            long part1 = dataArray[8] & 255;
                            formatter.getClass();
                            stringBuilder.append(ByteFormatter.formatDecimal(part1));
                            formatter = ByteFormatter.getInstance();
                            long part2 = dataArray[9] & 255;
                            formatter.getClass();
                            stringBuilder.append(ByteFormatter.formatDecimal(part2));
                            Logger2.log(("版本号:" + stringBuilder.toString()), true);
                            rd.dispatch(new VersionEvent(2, rd, stringBuilder));
                        }
                        else {
                            rd.dispatch(new ShortDataEvent(1, rd, dataArray));
                        }

                        break;
                    }
                    case 0x12: {
                        if(dataArray.length >= 2) {
                            rd.dispatch(new SingleEvent(dataArray[1] & 255, 0, rd));
                        }
                        else {
                            rd.dispatch(new ShortDataEvent(2, rd, dataArray));
                        }

                        break;
                    }
                    case 0x14: {
                        if(dataArray.length >= 7) {
                            ByteFormatter formatter = ByteFormatter.getInstance();
                            byte[] firstBytes = new byte[]{dataArray[1], dataArray[2]};
                            formatter.getClass();
                            String firstText = ByteFormatter.formatBytes(firstBytes);
                            formatter = ByteFormatter.getInstance();
                            byte[] secondBytes = new byte[]{dataArray[3], dataArray[4]};
                            formatter.getClass();
                            String secondText = ByteFormatter.formatBytes(secondBytes);
                            formatter = ByteFormatter.getInstance();
                            byte[] thirdBytes = new byte[]{dataArray[5], dataArray[6]};
                            formatter.getClass();
                            String thirdText = ByteFormatter.formatBytes(thirdBytes);
                            rd.dispatch(new PlaceMapHost(rd, cmd, firstText, secondText, thirdText));
                        }
                        else {
                            rd.dispatch(new ShortFieldEvent(0, rd, dataArray));
                        }

                        break;
                    }
                    case 0x16: {
                        if(dataArray.length >= 2) {
                            rd.dispatch(new SingleValueEvent(rd, dataArray[1] & 255));
                        }
                        else {
                            rd.dispatch(new ShortFieldEvent(1, rd, dataArray));
                        }

                        break;
                    }
                    case 0x18: {
                        if(dataArray.length >= 9) {
                            int sleepFlag = dataArray[1] & 255;
                            // Big-endian 32-bit time from bytes 2-5. If byte 2 is 0x80 or above,
                            // the int comes out negative.
                            int sleepTime = ((dataArray[2] & 255) << 24) + ((dataArray[3] & 255) << 16)
                                    + ((dataArray[4] & 255) << 8) + (dataArray[5] & 255);
                            int disconnectAfterSleep = dataArray[6] & 255;
                            // A 16-bit big-endian value from bytes 7-8.
                            int extra = ((dataArray[7] & 255) << 8) + (dataArray[8] & 255);
                            rd.dispatch(new SleepEvent(rd, sleepFlag, sleepTime, disconnectAfterSleep, extra));
                            Logger2.log("自动睡眠标志位=" +
                                    sleepFlag + " ,||时间:" + sleepTime +
                                    " ,||睡眠后是否立刻断开连接:"
                                    + disconnectAfterSleep, true);
                        }
                        else {
                            rd.dispatch(new ShortPacketEvent(4, rd, dataArray));
                        }

                        break;
                    }
                    case 0x1C: {
                        Log.e("time", "同步时间");
                        if(dataArray.length >= 8) {
                            int status = dataArray[1] & 255;
                            int[] ints = new int[6];
                            // Only status 1 fills the six fields: 2000 plus byte 2, then bytes 3
                            // to 7. Any other status leaves all six at zero and logs the status.
                            if(status == 1) {
                                ints[0] = 2000 + (dataArray[2] & 255);
                                ints[1] = dataArray[3] & 255;
                                ints[2] = dataArray[4] & 255;
                                ints[3] = dataArray[5] & 255;
                                ints[4] = dataArray[6] & 255;
                                ints[5] = dataArray[7] & 255;
                            }
                            else {
                                Logger2.log(("status=" + status), true);
                            }

                            rd.dispatch(new TimeSyncEvent(status, 2, rd, ints));
                        }
                        else {
                            rd.dispatch(new ProfileClickLambdaEvent(2, rd, dataArray));
                        }

                        break;
                    }
                    case 0x1E: {
                        if(dataArray.length >= 8) {
                            byte mask = dataArray[1];
                            // Bits 0, 1 and 2 of the mask select which of the three 16-bit fields
                            // are present, and a clear bit gives -1. Mask 0x05 parses the first
                            // and third fields and sets the second to -1.
                            int first = (mask & 1) == 1 ? ((dataArray[2] & 255) << 8) + (dataArray[3] & 255) : -1;
                            int second = (mask >> 1 & 1) == 1 ? ((dataArray[4] & 255) << 8) + (dataArray[5] & 255) : -1;
                            int third = (mask >> 2 & 1) == 1 ? ((dataArray[6] & 255) << 8) + (dataArray[7] & 255) : -1;
                            rd.dispatch(new ThresholdEvent(rd, first, second, third));
                        }
                        else {
                            rd.dispatch(new ShortPacketEvent(0, rd, dataArray));
                        }

                        break;
                    }
                    case 0x26: {
                        if(dataArray.length >= 3) {
                            byte nibbles = dataArray[1];
                            int level = dataArray[2] & 255;
                            // Splits byte 1 into nibbles: 0x3A gives low 10 and high 3.
                            int low = nibbles & 15;
                            int high = (nibbles & 240) >> 4;
                            rd.dispatch(new ToggleEvent(rd, dataArray, low, high, level));
                        }
                        else {
                            rd.dispatch(new ProfileClickLambdaEvent(1, rd, dataArray));
                        }

                        break;
                    }
                    case 0x28: {
                        if(dataArray.length < 3) {
                            rd.dispatch(new ProfileClickLambdaEvent(0, rd, dataArray));
                        }
                        else {
                            rd.dispatch(new PairEvent(rd, dataArray[1] & 255, dataArray[2] & 255, 0));
                        }

                        break;
                    }
                    case 0x2C: {
                        if(dataArray.length < 3) {
                            rd.dispatch(new ProfileClickLambdaEvent(4, rd, dataArray));
                        }
                        else {
                            ArrayList<ValueEntry> entries = new ArrayList<>();
                            // Reads triplets of an id byte and a 16-bit mask, stopping when fewer
                            // than three bytes remain, so a trailing partial triplet is ignored.
                            // 2C 05 00 09 gives id "5" with bits [0, 3]. An id whose mask is zero
                            // adds no entry.
                            for(int step = dataArray.length - 1, idx = 1; idx + 2 <= step; idx += 3) {
                                ArrayList<Integer> bits = new ArrayList<>();
                                int id = dataArray[idx] & 255;
                                int bitMask = ((dataArray[idx + 1] & 255) << 8) + (dataArray[idx + 2] & 255);
                                for(int bi = 0; bi <= 15; ++bi) {
                                    if((bitMask >> bi & 1) == 1) {
                                        bits.add(Integer.valueOf(bi));
                                    }
                                }

                                if(bits.size() > 0) {
                                    entries.add(new ValueEntry(9, String.valueOf(id), bits));
                                }
                            }

                            rd.dispatch(new DispatchTask(3, rd, entries));
                        }

                        break;
                    }
                    case 0x31: {
                        if(dataArray.length >= 2) {
                            // The flag is true only when byte 1 is zero.
                            rd.dispatch(new FlagEvent(rd, (dataArray[1] & 255) == 0));
                        }

                        break;
                    }
                    case 0x38: {
                        if(dataArray.length >= 2) {
                            byte ignored = dataArray[1];
                            rd.dispatch(new androidx.activity.b_2(7, rd));
                        }

                        break;
                    }
                    case 0x80: {
                        if(dataArray.length >= 2) {
                            // Only the low nibble of byte 1 is kept: 0x2B gives 11.
                            rd.dispatch(new SingleValueEvent(rd, dataArray[1] & 15));
                        }
                        else {
                            rd.dispatch(new ShortPacketEvent(2, rd, dataArray));
                        }

                        break;
                    }
                    case 0x81: {
                        if(dataArray.length >= 2) {
                            int status = dataArray[1] & 255;
                            // The copied bytes still include the status byte, since copying starts
                            // at index 1.
                            byte[] rest = new byte[dataArray.length - 1];
                            System.arraycopy(dataArray, 1, rest, 0, dataArray.length - 1);
                            ViewHelpers.toHexString(rest);
                            rd.dispatch(new TimeSyncEvent(status, 3, rd, rest));
                        }
                        else {
                            rd.dispatch(new ProfileClickLambdaEvent(5, rd, dataArray));
                        }

                        break;
                    }
                    case 0x82: {
                        if(dataArray.length >= 11) {
                            int status = dataArray[1] & 255;
                            StringBuilder stringBuilder = new StringBuilder();
                            // Bytes 2 to 7 are appended as signed bytes, so 0xC8 prints as -56.
                            // Bytes 8 to 10 are passed unsigned.
                            stringBuilder.append(dataArray[2]);
                            stringBuilder.append(":");
                            stringBuilder.append(dataArray[3]);
                            stringBuilder.append(":");
                            stringBuilder.append(dataArray[4]);
                            stringBuilder.append(":");
                            stringBuilder.append(dataArray[5]);
                            stringBuilder.append(":");
                            stringBuilder.append(dataArray[6]);
                            stringBuilder.append(":");
                            stringBuilder.append(dataArray[7]);
                            rd.dispatch(new SettingsEvent(rd, status, stringBuilder, dataArray[8] & 255, dataArray[9] & 255, dataArray[10] & 255));
                        }
                        else {
                            rd.dispatch(new ShortPacketEvent(2, rd, dataArray));
                        }

                        break;
                    }
                    case 0x83: {
                        if(dataArray.length >= 2) {
                            rd.dispatch(new SettingsClickLambdaEvent(dataArray[1] & 255, 1, rd));
                        }
                        break;
                    }
                    case 0x84:
                    case 0x86:
                    case 0x88: {
                        if(dataArray.length >= 2) {
                            rd.dispatch(new PairEvent(rd, cmd, dataArray[1] & 255, 1));
                        }
                        else {
                            rd.dispatch(new ProfileClickLambdaEvent(3, rd, dataArray));
                        }

                        break;
                    }
                    case 0x85: {
                        if(dataArray.length >= 7) {
                            StringBuilder builder = new StringBuilder()
                                    .append(dataArray[1]).append(":").append(dataArray[2])
                                    .append(":").append(dataArray[3]).append(":")
                                    .append(dataArray[4]).append(":").append(dataArray[5])
                                    .append(":").append(dataArray[6]);
                            rd.dispatch(new TextEvent(3, rd, builder));
                        }
                        else {
                            rd.dispatch(new ShortDataEvent(2, rd, dataArray));
                        }

                        break;
                    }
                    case 0x87: {
                        // The payload always has at least the code byte, so rest can be empty but
                        // never has negative length. The event carries these bytes.
                        byte[] rest = new byte[dataArray.length - 1];
                        System.arraycopy(dataArray, 1, rest, 0, rest.length);
                        StringBuilder hex = new StringBuilder();
                        for(int j2 = 0; j2 < rest.length; ++j2) {
                            String part = Integer.toHexString(rest[j2] & 255);
                            if(part.length() == 1) {
                                hex.append("0").append(part);
                            }
                            else {
                                hex.append(part);
                            }
                        }

                        String hexStr = hex.toString();
                        if(hexStr != null && !hexStr.equals("")) {
                            String upper = hexStr.toUpperCase();
                            byte[] decoded = new byte[upper.length() / 2];
                            for(int di = 0; di < decoded.length; ++di) {
                                decoded[di] = (byte)Integer.parseInt(upper.substring(di * 2, di * 2 + 2), 16);
                            }

                            new String(rest, StandardCharsets.UTF_8);
                        }

                        rd.dispatch(new ShortPacketEvent(1, rd, rest));
                        break;
                    }
                    case 0x93: {
                        if(dataArray.length >= 9) {
                            // Long enough payloads are passed whole, code byte included.
                            rd.dispatch(new ShortDataEvent(0, rd, dataArray));
                        }
                        else {
                            rd.dispatch(new ShortPacketEvent(1, rd, dataArray));
                        }

                        break;
                    }
                    case 0x94: {
                        // Needs at least two bytes after the code. The event then gets the payload
                        // without its code.
                        if(dataArray.length > 2) {
                            byte[] rest = new byte[dataArray.length - 1];
                            System.arraycopy(dataArray, 1, rest, 0, rest.length);
                            rd.dispatch(new ShortDataEvent(1, rd, rest));
                        }
                        else {
                            rd.dispatch(new ShortPacketEvent(4, rd, dataArray));
                        }

                        break;
                    }
                    default: {
                        break;
                    }
                }

                // Every A6 payload with at least one byte is also posted raw after the switch,
                // including codes the switch does not handle.
                this.commandHandler.post(new RawDataTask(1, this, dataArray, characteristicId));
                return;
            }
        }
        else if(typeByte == -89) {
            int dataLen = packet[3] & 255;
            if(packet.length >= 4 + dataLen) {
                dataArray = new byte[dataLen];
                System.arraycopy(packet, 4, dataArray, 0, dataLen);
            }

            if(dataArray != null && dataArray.length >= 1) {
                byte hi = packet[1];
                byte lo = packet[2];
                int code = ((hi & 255) << 8) + (lo & 255);
                byte[] codeBytes = new byte[]{hi, lo};
                // Code 0 passes the payload unchanged. Other codes are transformed, and an empty
                // result is not dispatched.
                if(!this.mcuEncrypted || code == 0) {
                    this.dispatchRaw(code, characteristicId, dataArray);
                }
                else {
                    byte[] transformed = this.sessionKey == null
                    ? ImageResourcesKt.encryptFrame(codeBytes, dataArray, this.address)
                    : AiLinkPwdUtil.mcuEncrypt(codeBytes, this.sessionKey, dataArray);
                    if(transformed.length > 0) {
                        this.dispatchRaw(code, characteristicId, transformed);
                    }
                }

                return;
            }
        }

        // Reached for an unknown first byte, a declared length longer than the packet, or an empty
        // payload. The whole packet is logged in text form and passed raw.
        ByteFormatter.getInstance().getClass();
        Logger2.log(("不能识别的指令:" + ByteFormatter.formatBytes(packet)), true);
        this.dispatchRaw(-1, characteristicId, packet);
    }

    @SuppressLint(value={"MissingPermission"})
    public final synchronized boolean performGattOp(byte[] data, UUID characteristicUuid, int op, UUID serviceUuid) {
        boolean success = true;
        try {
            BluetoothGatt gatt = this.gatt;
            if(gatt != null) {
                int level = ViewHelpers.level;
                BluetoothGattService service = gatt.getService(serviceUuid);
                if(service != null && characteristicUuid != null) {
                    BluetoothGattCharacteristic ch = service.getCharacteristic(characteristicUuid);
                    if(ch != null) {
                        if(data != null) {
                            ch.setValue(data);
                        }

                        int properties = ch.getProperties();
                        if((properties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) {
                            ch.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                        }
                        else {
                            ch.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                        }

                        switch(op) {
                            case 1: {
                                success = gatt.readCharacteristic(ch);
                                if(this.operationListener != null) {
                                    this.operationListener.getClass();
                                }

                                break;
                            }
                            case 2: {
                                success = gatt.writeCharacteristic(ch);
                                if(this.operationListener != null) {
                                    this.operationListener.getClass();
                                }

                                break;
                            }
                            case 3: {
                                success = gatt.readRemoteRssi();
                                break;
                            }
                            case 4: {
                                // Every op-4 path that cannot write the descriptor still calls
                                // advanceDescriptorQueue, so a missing descriptor or one without
                                // notify or indicate does not stall the notification chain.
                                if((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0 || (properties & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                                    gatt.setCharacteristicNotification(ch, true);
                                    BluetoothGattDescriptor desc = ch.getDescriptor(BleUuids.CCCD);
                                    if(desc != null) {
                                        desc.setValue(data);
                                        success = gatt.writeDescriptor(desc);
                                        if(this.operationListener != null) {
                                            this.operationListener.getClass();
                                        }

                                        // A rejected descriptor write also advances the chain,
                                        // then returns false at once.
                                        if(!success) {
                                            Logger2.warn(("NOTICE_DATA:UUID=" + characteristicUuid + " || false"));
                                            this.advanceDescriptorQueue(null);
                                            return false;
                                        }
                                    }
                                    else {
                                        this.advanceDescriptorQueue(null);
                                    }
                                }
                                else {
                                    this.advanceDescriptorQueue(null);
                                }

                                characteristicUuid.toString();
                                break;
                            }
                            case 5: {
                                if(data != null) {
                                    // The MTU is big-endian from data bytes 0-1: {00, F7} requests
                                    // 247. The result arrives through the GATT callback, so
                                    // success stays as it was.
                                    gatt.requestMtu((data[0] & 255) << 8 | data[1] & 255);
                                }

                                break;
                            }
                        }
                    }
                    else if(op == 4) {
                        this.advanceDescriptorQueue(null);
                    }
                }
                else if(op == 3) {
                    gatt.readRemoteRssi();
                }
                else if(op == 5) {
                    gatt.requestMtu((data[0] & 255) << 8 | data[1] & 255);
                }
                else if(op == 4) {
                    this.advanceDescriptorQueue(null);
                }
            }
            else if(op == 4) {
                this.advanceDescriptorQueue(null);
            }
        }
        catch (Exception ex) {
            // Any exception from the GATT calls is logged and reported as false instead of
            // propagating to the handler loop.
            Logger2.warn(("读/写/设置通知,异常:" + ex.toString()));
            success = false;
            ex.printStackTrace();
        }

        return success;
    }

    /**
     * With urgent false, the command is held in deferredQueue. With urgent true, the command's own
     * urgent field picks tail (sent next) or head (sent last). The timer starts only when this is
     * the sole queued command and no descriptor write is pending; otherwise the running loop or
     * advanceDescriptorQueue picks it up.
     */
    public final synchronized void enqueueCommand(GattCommand cmd, boolean urgent) {
        if(!urgent) {
            ByteFormatter.getInstance().getClass();
            ByteFormatter.formatBytes(cmd.data);
            this.deferredQueue.addFirst(cmd);
            return;
        }

        if(cmd.urgent) {
            this.commandQueue.addLast(cmd);
        }
        else {
            this.commandQueue.addFirst(cmd);
        }

        if(this.commandQueue.size() <= 1 && this.descriptorQueue.size() <= 0) {
            this.commandHandler.removeMessages(1);
            this.commandHandler.sendEmptyMessageDelayed(1, this.messageDelay / 2);
        }
    }

    public final void flushDeferred(boolean send) {
        // With send true the held commands leave oldest first, since they are polled from the
        // tail, and each goes through enqueueCommand under this object's lock. With send false
        // they are all discarded.
        if(send) {
            this.deferredQueue.size();
            while(this.deferredQueue.size() > 0) {
                GattCommand next = this.deferredQueue.pollLast();
                if(next == null) {
                    continue;
                }

                synchronized(this) {
                    this.enqueueCommand(next, !this.encrypted);
                }
            }
        }
        else {
            this.deferredQueue.clear();
        }
    }

    /**
     * Answers a device challenge: the decrypted bytes are encrypted with AiLinkPwdUtil.encrypt and
     * framed by buildPacket as type 36, the code getPacketType reads as an answer. A null input
     * sends nothing.
     */
    public final void sendEncryptedHandshake(byte[] decrypted) {
        Logger2.log("发送密文握手", true);
        byte[] frame = null;
        byte[] cipher = this.secureSession != null
        ? (decrypted != null ? AiLinkPwdUtil.encrypt(decrypted, false) : null)
        : (decrypted != null ? AiLinkPwdUtil.encrypt(decrypted, false) : null);
        if(cipher != null) {
            frame = ImageResourcesKt.buildPacket(36, cipher);
        }

        if(frame == null) {
            return;
        }

        WriteCommand cmd = new WriteCommand();
        // Sent without the A6 wrapper, because buildPacket already produced the frame. It goes
        // straight into commandQueue rather than the deferred queue.
        cmd.framed = false;
        cmd.data = frame;
        this.enqueueCommand(cmd, true);
    }
}
