/*
 * A single process-wide cart holding a list of `Trade` items and a stored `Class` value. Callers
 * add items, clear them or read the list. `toJson()` turns the current list into a JSON string
 * using the shared Jackson mapper.
 */
package com.ixleza.yryjdriver.entity.trade;

import com.ixleza.yryjdriver.util.JsonMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;

/**
 * 用于存储购物车的数据类，使用单例模式
 *
 */
public class Trades {

    /**
     * Created eagerly when the class loads, so every `getInstance()` call returns this same object
     * for the life of the process.
     */
    private static Trades instance = new Trades();
    /**
     * Just stored and returned. Nothing in this class reads it.
     */
    private Class successReturn;
    /**
     * The list object is never replaced; `emptyTrades` clears it in place. `getTrades()` hands out
     * this live list, so changes made by a caller also change the cart.
     */
    private List<Trade> trades = new ArrayList<Trade>();

    public static Trades getInstance() {
        return instance;
    }

    public void addTrade(Trade trade) {
        trades.add(trade);
    }

    public void emptyTrades() {
        trades.clear();
    }

    public Class getSuccessReturn() {
        return successReturn;
    }

    public List<Trade> getTrades() {
        return trades;
    }

    public void setSuccessReturn(Class successReturn) {
        this.successReturn = successReturn;
    }

    /**
     * Any serialization failure is printed and swallowed, so the caller gets the initial empty
     * string instead of an exception. An empty list serializes to `[]`, which lets a caller tell
     * "no items" apart from "failed".
     */
    public String toJson() {
        String output = "";
        try {
            output = JsonMapper.getMapper().writeValueAsString(trades);
        } catch (JsonGenerationException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return output;
    }

}
