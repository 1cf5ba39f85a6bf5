/*
 * Wraps one process-wide SoundPool limited to two concurrent streams. addSound loads a resource
 * and appends its sample id, so a sound's index is its position in call order. The play methods
 * look up that index, scale volume to the current music level and push the stream id so stopSounds
 * can stop every tracked sound. cleanup releases the pool.
 */
package br.com.evvonex.masterdrum;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.Stack;

public class SoundManager
{
    private static SoundManager                         instance;
    private SoundPool                                   mSoundPool;
    private AudioManager                                mAudioManager;
    private Context                                     mContext;
    private static final int                            MAXSTREAMS = 2; // Somente 2 sons ao mesmo tempo.
    private ArrayList<Integer>      				    mSoundPoolMap; 
    private Stack<Integer>                              mSongsTransactions; // Contém a lista dos sons tocados.

     
    private SoundManager(Context ct)
    {
        mContext=ct;
        mSoundPoolMap=new ArrayList<Integer>();
        mSongsTransactions=new Stack<Integer>();
        mSoundPool = new SoundPool(MAXSTREAMS, AudioManager.STREAM_MUSIC, 0);
        mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
    }
     
    public static SoundManager getInstance(Context ctx)
    {
        // The first caller's context is kept for the life of the instance; contexts passed later
        // are ignored.
        if(instance==null)
        {
            instance = new SoundManager(ctx);
        }
        return instance;
    }
     
    public Context getContext()
    {
        return mContext;
    }
     
    public void addSound(int sound)
    {
        // SoundPool.load is asynchronous, so a sound played before loading finishes may be silent;
        // the third addSound call gives index 2.
        mSoundPoolMap.add(Integer.valueOf(mSoundPool.load(mContext, sound, 1)));
       
    }
     
    public void playSound(int index)
    {
        float mStreamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Volume is the ratio of current to maximum music volume; for example, 9 of 15 gives 0.6
        // for both channels.
        mStreamVolume = mStreamVolume/mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Priority 1, no loop and a fixed rate of 1.2, so samples play faster and higher than
        // recorded.
        int transaction=mSoundPool.play(mSoundPoolMap.get(index).intValue(),mStreamVolume,mStreamVolume ,1,0, 1.2f);
        // Guarda a referencia do som para ser parado quando necessário.
        mSongsTransactions.push(transaction);
    }
     
    public void stopSounds()
    {
        while(mSongsTransactions.size()>0)
            mSoundPool.stop(mSongsTransactions.pop());
    }
     
    public void cleanup()
    {
        // getInstance still returns this object afterwards, so add or play calls after cleanup
        // reach a null pool.
        mSoundPool.release();
        mSoundPool=null;
        mSoundPoolMap.clear();
        mSongsTransactions.clear();
        mAudioManager.unloadSoundEffects();
    }
    
    
     /**
      * Same as playSound but with the caller's playback rate; SoundPool accepts rates from 0.5 to
      * 2.0.
      */
     public void playSoundRealDrum(int index,float rateSound)
    {
        float mStreamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        mStreamVolume = mStreamVolume/mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int transaction=mSoundPool.play(mSoundPoolMap.get(index).intValue(),mStreamVolume,mStreamVolume ,1,0, rateSound);
        // Guarda a referencia do som para ser parado quando necessário.
        mSongsTransactions.push(transaction);
    }
    
    
}
