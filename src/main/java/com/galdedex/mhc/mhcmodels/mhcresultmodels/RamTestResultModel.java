/*
 * Stores a RAM amount as a long and a CPU description string alongside the inherited result
 * fields, with plain accessors.
 */
package com.galdedex.mhc.mhcmodels.mhcresultmodels;

public class RamTestResultModel extends BaseMhcResultModel
{
    /**
     * Held as a long, so large byte-scale counts fit without int overflow.
     */
    private long ram;
    private String cpu;

    public String getCpu() {
        return cpu;
    }

    public long getRam() {
        return ram;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public void setRam(long ram) {
        this.ram = ram;
    }
}
