/*
 * Repository for AddressJc nodes that looks them up by type and code, by priority, by parent to
 * list its children, and by id.
 */
package ralbero.policy.product.repository.product;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

import ralbero.policy.product.model.address.AddressJc;

public interface AddressJcDao extends JpaRepository<AddressJc, Long> {

    List<AddressJc> findByTypeAndCode(String type, String code);

    List<AddressJc> findAllByPriority(Integer priority);

    List<AddressJc> findByParentAddress(AddressJc parentAddress);

    /**
     * Derived single-result query that returns null when no row has this id.
     */
    AddressJc findById(Long id);
}
